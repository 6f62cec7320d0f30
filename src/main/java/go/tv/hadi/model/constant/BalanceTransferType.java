/*
 * Gives each balance transfer method its integer code and looks a method up by that code.
 */
package go.tv.hadi.model.constant;

public enum BalanceTransferType {
    IBAN(1),
    PAYCELL(2),
    PAYPAL(3),
    TRANFERWISE(4),
    fastPay(7),
    MENAPAY(9),
    TOSLA(11),
    UWALLET(12);

    public int mApiValue;

    BalanceTransferType(int apiValue) {
        mApiValue = apiValue;
    }

    /**
     * Codes are not contiguous; any code without a constant, such as 5, returns IBAN.
     */
    public static BalanceTransferType valueof(int value) {
        for (BalanceTransferType type : values()) {
            if (type.getApiValue() == value) {
                return type;
            }
        }
        return IBAN;
    }

    public int getApiValue() {
        return mApiValue;
    }
}
