package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.BaseEntity;

public class PaymentStatusResponse extends BaseResponse {

    /**
     * Every getter dereferences result, so it must be set before any of them is called.
     */
    public Result result;

    public double getBalance() {
        return result.balance;
    }

    public int getStatus() {
        return result.status;
    }

    @Override
    public String getMessage() {
        return result.message;
    }

    public class Result extends BaseEntity {
        public double balance;
        public String message;
        public int status;
    }
}
