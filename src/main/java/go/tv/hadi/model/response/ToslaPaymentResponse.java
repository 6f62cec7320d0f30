/*
 * Exposes a transfer outcome: a success flag, the transferred amount, the final balance, and an
 * alert message and URL. Every getter reads the nested result directly, so result must be non-null
 * before any of them is called.
 */
package go.tv.hadi.model.response;

import java.io.Serializable;

public class ToslaPaymentResponse extends BaseResponse {

    public Result result;

    public String getAlertUrl() {
        return result.alertUrl;
    }

    public String getAlertMessage() {
        return result.alertMessage;
    }

    public double getFinalBalance() {
        return result.finalBalance;
    }

    public double getTransferredAmount() {
        return result.transferredAmount;
    }

    public boolean isTransferredSuccessfully() {
        return result.isTransferredSuccessfully;
    }

    public static class Result implements Serializable {
        public String alertUrl;
        public String alertMessage;
        public double finalBalance;
        public double transferredAmount;
        public boolean isTransferredSuccessfully;

    }
}
