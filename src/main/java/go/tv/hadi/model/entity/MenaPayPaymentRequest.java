/*
 * Extends BaseRequest with one email field, set through setEmail or directly.
 */
package go.tv.hadi.model.entity;

import go.tv.hadi.model.request.BaseRequest;

public class MenaPayPaymentRequest extends BaseRequest {

    public String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
