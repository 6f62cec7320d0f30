package go.tv.hadi.model.request;

/**
 * Asks for the balance to be paid out to an IBAN.
 */
public class PaymentRequest extends BaseRequest {
	public String iban;
	public String fullName;
	public String tcNumber;
	public String birthDate;

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setIban(String iban) {
		this.iban = iban;
	}

	public void setTcNumber(String tcNumber) {
		this.tcNumber = tcNumber;
	}
}
