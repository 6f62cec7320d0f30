/*
 * Request object based on BaseRequest that adds a single email field, set through setEmail.
 */
package go.tv.hadi.model.entity;

import go.tv.hadi.model.request.BaseRequest;

public class TransferWisePaymentRequest extends BaseRequest {

    public String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
