/*
 * Carries the account operations as a list of PaymentInfo. getResult returns that list directly,
 * so it may be null.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.PaymentInfo;

import java.util.ArrayList;

public class GetAccountOperationsResponse extends BaseResponse {

    public ArrayList<PaymentInfo> result;

    public ArrayList<PaymentInfo> getResult() {
        return result;
    }

}
