/*
 * A Serializable holder for a withdrawal amount and receiverIban, both set at construction. It
 * does not extend BaseRequest.
 */
package go.tv.hadi.model.request;

import java.io.Serializable;

public class WithdrawRequest implements Serializable {
	/**
	 * A double, so decimal amounts may not be stored exactly.
	 */
	public double amount;
	public String receiverIban;

	public WithdrawRequest(double amount, String receiverIban) {
		super();
		this.amount = amount;
		this.receiverIban = receiverIban;
	}

	public double getAmount() {
		return amount;
	}

	public String getReceiverIban() {
		return receiverIban;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setReceiverIban(String receiverIban) {
		this.receiverIban = receiverIban;
	}

}
