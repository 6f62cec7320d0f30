/*
 * Holds only the pre-withdraw id, set by the constructor or the setter. There is no no-argument
 * constructor, so code creating one must pass an id.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.ColendiBaseResponse;

import java.io.Serializable;

public class WithdrawResponse extends ColendiBaseResponse implements Serializable {

    public String preWithdrawId;

    public WithdrawResponse(String id) {
        preWithdrawId = id;
    }

    public String getPreWithdrawId() {
        return preWithdrawId;
    }

    public void setPreWithdrawId(String preWithdrawId) {
        this.preWithdrawId = preWithdrawId;
    }
}
