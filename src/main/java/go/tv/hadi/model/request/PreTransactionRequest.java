package go.tv.hadi.model.request;

import java.io.Serializable;

/**
 * A plain Serializable holder for pre-transaction details. It does not extend BaseRequest, so it
 * has no JSON toString, path parameters or ApiMethod lookup. Every field has a getter and a
 * setter. amount is a double and defaults to 0.0.
 */
public class PreTransactionRequest implements Serializable {
	public double amount;
	public String symbol;
	public String orderType;
	public String market;
	public String agreementLanguage;
	
	public String getAgreementLanguage() {
		return agreementLanguage;
	}

	public double getAmount() {
		return amount;
	}

	public String getMarket() {
		return market;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setAgreementLanguage(String agreementLanguage) {
		this.agreementLanguage = agreementLanguage;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}
}
