/*
 * Carries a boolean result, false when never set, returned by getResult.
 */
package go.tv.hadi.model.response;

public class SignUpTypeResponse extends BaseResponse {

    public boolean result;

    public boolean getResult() {
        return result;
    }
}
