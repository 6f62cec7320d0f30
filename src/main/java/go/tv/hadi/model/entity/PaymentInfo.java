/*
 * Holds a payment's status, status text, id, type, price, payer name, creation time and a fast-pay
 * flag; status is the only field with a setter.
 */
package go.tv.hadi.model.entity;

import android.text.TextUtils;

public class PaymentInfo extends BaseEntity {

    public int status;
    public String statusText;
    public boolean canCheckoutViaFastPay;
    public int paymentId;
    public int paymentType;
    /**
     * A boxed Double, so price can be null and getPrice returns it unchanged; unboxing a null
     * result throws NullPointerException.
     */
    public Double price;
    public String fullName;
    public String createdAt;

    public boolean canCheckoutViaFastPay() {
        return canCheckoutViaFastPay;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFullName() {
        return fullName == null ? "" : fullName;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public Double getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        // Both null and empty map to "" here, while getFullName replaces only null.
        return TextUtils.isEmpty(statusText) ? "" : statusText;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
