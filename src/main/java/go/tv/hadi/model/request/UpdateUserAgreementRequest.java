/*
 * Carries three consent flags, all set by the constructor.
 */
package go.tv.hadi.model.request;

public class UpdateUserAgreementRequest extends BaseRequest {
	public boolean userAgreement;
	public boolean gdpr;
	public boolean communicationAgreement;

	/**
	 * The argument order is userAgreement, gdpr, communicationAgreement, and it matches the field
	 * order.
	 */
	public UpdateUserAgreementRequest(boolean userAgreement, boolean gdpr, boolean communicationAgreement) {
		this.userAgreement = userAgreement;
		this.gdpr = gdpr;
		this.communicationAgreement = communicationAgreement;
	}

	/**
	 * Boolean getters and setters use the is/set prefixes, but the JSON keys come from the field
	 * names.
	 */
	public boolean isCommunicationAgreement() {
		return communicationAgreement;
	}

	public boolean isGdpr() {
		return gdpr;
	}

	public boolean isUserAgreement() {
		return userAgreement;
	}

	public void setCommunicationAgreement(boolean communicationAgreement) {
		this.communicationAgreement = communicationAgreement;
	}

	public void setGdpr(boolean gdpr) {
		this.gdpr = gdpr;
	}

	public void setUserAgreement(boolean userAgreement) {
		this.userAgreement = userAgreement;
	}

}
