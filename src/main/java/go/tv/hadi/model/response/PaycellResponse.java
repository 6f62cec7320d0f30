/*
 * Wraps a payment result: the masked receiving card, the transaction id, amount and fee, and flags
 * saying whether payment finished or is still waiting for a EULA or a TCKN. The EULA is described
 * by an id, text and URL, with a separate sEulaUrl field beside them.
 */
package go.tv.hadi.model.response;

import java.io.Serializable;

public class PaycellResponse extends BaseResponse {

    public Paycell result;

    /**
     * Returns result unchanged; it may be null.
     */
    public Paycell getResult() {
        return result;
    }

    public static class Paycell implements Serializable {

        public String receiveMaskedCard;
        public String sEulaUrl;
        /**
         * Boxed Doubles, so the amount and fee are null when absent, unlike the primitive flags
         * and eulaId, which default to false and 0.
         */
        public Double transactionAmount;
        public Double transactionFee;
        public String transactionId;
        public boolean paymentCompleted;
        public boolean waitEula;

        public int getEulaId() {
            return eulaId;
        }

        public int eulaId;
        public String eulaText;
        public String eulaUrl;
        public boolean waitTckn;

        public String getEulaText() {
            return eulaText;
        }

        public String getEulaUrl() {
            return eulaUrl;
        }

        public String getReceiveMaskedCard() {
            return receiveMaskedCard;
        }

        public String getSEulaUrl() {
            return sEulaUrl;
        }

        public Double getTransactionAmount() {
            return transactionAmount;
        }

        public Double getTransactionFee() {
            return transactionFee;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public boolean isPaymentCompleted() {
            return paymentCompleted;
        }

        public boolean isWaitEula() {
            return waitEula;
        }

        public boolean isWaitTckn() {
            return waitTckn;
        }

    }
}
