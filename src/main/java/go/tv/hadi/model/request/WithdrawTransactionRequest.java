/*
 * A Serializable holder for the preWithdrawId of a withdrawal transaction. It has the same shape
 * as PreWithdrawRequest.
 */
package go.tv.hadi.model.request;

import java.io.Serializable;

public class WithdrawTransactionRequest implements Serializable {
	public String preWithdrawId;

	public WithdrawTransactionRequest(String preWithdrawId) {
		super();
		this.preWithdrawId = preWithdrawId;
	}

	public String getPreWithdrawId() {
		return preWithdrawId;
	}

	public void setPreWithdrawId(String preWithdrawId) {
		this.preWithdrawId = preWithdrawId;
	}

}
