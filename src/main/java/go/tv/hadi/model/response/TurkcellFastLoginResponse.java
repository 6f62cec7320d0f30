/*
 * Returns a verification code and a mobile number from the nested result; both getters dereference
 * result, so it must be set first.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.BaseEntity;

public class TurkcellFastLoginResponse extends BaseResponse {

    public Result result;

    public String getVerificationCode() {
        return result.verificationCode;
    }

    public String getMobileNo() {
        return result.mobileNo;
    }

    public static class Result extends BaseEntity {
        public String verificationCode;
        public String mobileNo;
    }
}
