/*
 * Carries the sign-up result as one string, returned unchanged by getResult.
 */
package go.tv.hadi.model.response;

public class SignUpResponse extends BaseResponse {

    public String result;

    public String getResult() {
        return result;
    }
}
