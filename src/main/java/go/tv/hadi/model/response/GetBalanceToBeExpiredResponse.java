/*
 * Carries a single double amount of balance due to expire, returned by getResult.
 */
package go.tv.hadi.model.response;

public class GetBalanceToBeExpiredResponse extends BaseResponse {

    public double result;

    public double getResult() {
        return result;
    }

}
