/*
 * A Serializable holder for a transaction. It does not extend BaseRequest.
 */
package go.tv.hadi.model.request;

import java.io.Serializable;
import java.util.ArrayList;

public class TransactionRequest implements Serializable {
	public ArrayList<String> agreements;
	public String preTransactionId;

	public TransactionRequest() {
		// Starts with an empty list, so getAgreements is not null until setAgreements replaces the
		// list.
		agreements = new ArrayList<String>();
	}
	/**
	 * Returns the stored list itself, so callers who add to it change this request.
	 */
	public ArrayList<String> getAgreements() {
		return agreements;
	}

	public String getPreTransactionId() {
		return preTransactionId;
	}

	public void setAgreements(ArrayList<String> agreements) {
		this.agreements = agreements;
	}

	public void setPreTransactionId(String preTransactionId) {
		this.preTransactionId = preTransactionId;
	}
}
