/*
 * Carries the sign-up type as a bare integer in result, returned by getType.
 */
package go.tv.hadi.model.response;

public class GetSignUpTypeResponse extends BaseResponse {

    public int result;

    public int getType() {
        return result;
    }

}
