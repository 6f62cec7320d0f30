/*
 * Carries the details for the fast-pay screen: agreement and info URLs, minimum text and an error
 * message, all held in one FastPay object.
 */
package go.tv.hadi.model.response;

import java.io.Serializable;

public class FastPayDetailResponse extends BaseResponse {

    public FastPay result;

    public FastPay getResult() {
        return result;
    }

    /**
     * Implements Serializable, so the object can be stored in an Android Bundle or Intent extra
     * apart from the reply.
     */
    public static class FastPay implements Serializable {

        public String agreementUrl;

        public String errorMessage;

        public String minimumText;

        public String whatIsFPUrl;

        public String getAgreementUrl() {
            return agreementUrl;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public String getMinimumText() {
            return minimumText;
        }

        public String getWhatIsFPUrl() {
            return whatIsFPUrl;
        }

    }

}
