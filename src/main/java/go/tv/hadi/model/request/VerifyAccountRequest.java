/*
 * Carries a phone verification code, with device type, app version and language.
 */
package go.tv.hadi.model.request;

import com.zennenix.sdk.core.support.DeviceUtils;

public class VerifyAccountRequest extends BaseRequest {

	/**
	 * Set from DeviceUtils when the object is built, and can be replaced through setDeviceType.
	 */
	public String deviceType = DeviceUtils.getDeviceType();
	public String mobileNo;
	/**
	 * An int here, so it is serialized as a number. It is 0 unless set.
	 */
	public int appVersion;
	public String verificationCode;
	public String lang;

	public void setAppVersion(int appVersion) {
		this.appVersion = appVersion;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}
}
