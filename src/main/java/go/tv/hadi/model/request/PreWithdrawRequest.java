/*
 * A Serializable holder for a preWithdrawId. It does not extend BaseRequest, so it has no
 * ApiMethod mapping and no JSON toString.
 */
package go.tv.hadi.model.request;

import java.io.Serializable;

public class PreWithdrawRequest implements Serializable {
	public String preWithdrawId;

	public PreWithdrawRequest(String preWithdrawId) {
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
