/*
 * Carries an identity number, first and last names and a birth date. Each field is stored by a
 * plain setter that does no checking, and unset fields stay null.
 */
package go.tv.hadi.model.request;

import java.io.Serializable;

/**
 * Not a BaseRequest. Identity check data; birthDate is yyyy-MM-dd text.
 */
public class MernisRequest implements Serializable {
	public String identityNo;
	public String firstName;
	public String lastName;
	public String birthDate;

	/**
	 * The text is stored unchanged, with no format check.
	 */
	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setIdentityNo(String identityNo) {
		this.identityNo = identityNo;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
}
