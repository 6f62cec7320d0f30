/*
 * Carries a referralCode to check; it is set through the constructor.
 */
package go.tv.hadi.model.request;

public class CheckReferralCodeRequest extends BaseRequest {

	public String referralCode;
	
	public CheckReferralCodeRequest(String referralCode) {
		super();
		this.referralCode = referralCode;
	}


	/**
	 * Despite its name, this replaces referralCode.
	 */
	public void setUsername(String referralCode) {
		this.referralCode = referralCode;
	}

}
