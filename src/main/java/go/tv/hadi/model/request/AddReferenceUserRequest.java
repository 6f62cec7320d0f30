/*
 * Carries a referralCode string, serialized under the key "referralCode".
 */
package go.tv.hadi.model.request;

public class AddReferenceUserRequest extends BaseRequest {
	public String referralCode;

	public void setReferralCode(String referralCode) {
		this.referralCode = referralCode;
	}
}
