/*
 * Carries an accountKitToken and mobileNo, each null until set.
 */
package go.tv.hadi.model.request;

public class VerifyAccountKitRequest extends BaseRequest {
	public String accountKitToken;
	public String mobileNo;

	public void setAccountKitToken(String accountKitToken) {
		this.accountKitToken = accountKitToken;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
}
