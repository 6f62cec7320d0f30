/*
 * Holds profile fields for an update. The BaseFragment is transient and stays out of the JSON.
 * setGender turns a display string into a numeric code.
 */
package go.tv.hadi.model.request;

import android.content.Context;

import com.zennenix.sdk.core.support.BaseFragment;

import go.tv.hadi.model.constant.GenderType;

public class UpdateProfileRequest extends BaseRequest {
	public transient BaseFragment baseFragment;
	public String username;
	public String birthDate;
	public String gender;
	public String referralCode;
	public String deviceId;
	public String pushId;

	public UpdateProfileRequest() {
	}

	
	public BaseFragment getBaseFragment() {
		return baseFragment;
	}
	public void setBaseFragment(BaseFragment baseFragment) {
		this.baseFragment = baseFragment;
	}
	
	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * Compares against the GenderType strings for the given Context. For example, the MALE string
	 * gives "1", FEMALE gives "2" and UNKNOWN gives "3". Any other string leaves gender unchanged,
	 * and a null gender throws NullPointerException.
	 */
	public void setGender(Context context, String gender) {
		if (gender.equals(GenderType.getSerilaziableString(context, GenderType.MALE))) {
			this.gender = "1";
		} else if (gender.equals(GenderType.getSerilaziableString(context, GenderType.FEMALE))) {
			this.gender = "2";
		} else if (gender.equals(GenderType.getSerilaziableString(context, GenderType.UNKNOWN))) {
			this.gender = "3";
		}
	}

	public void setReferralCode(String referralCode) {
		this.referralCode = referralCode;
	}
	
	public void setUsername(String username) {
		this.username = username;
	}

	public void setPushId(String pushId) {
		this.pushId = pushId;
	}
}
