/*
 * Carries a loginToken and mobileNo for fast login; both are null until set.
 */
package go.tv.hadi.model.request;

public class TurkcellFastLoginRequest extends BaseRequest {

	public String loginToken;
	public String mobileNo;

	public TurkcellFastLoginRequest() {
	}

	public void setLoginToken(String loginToken) {
		this.loginToken = loginToken;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

}
