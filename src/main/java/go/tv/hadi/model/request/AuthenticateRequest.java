/*
 * Holds device, app and account details for authentication. The public fields are filled through
 * setters, and BaseRequest.toString serializes them all to JSON under their field names.
 */
package go.tv.hadi.model.request;

import com.zennenix.sdk.core.support.DeviceUtils;

public class AuthenticateRequest extends BaseRequest {
	/**
	 * Filled in from DeviceUtils when the object is built. setDeviceType can replace it afterwards.
	 */
	public String deviceType = DeviceUtils.getDeviceType();
	/**
	 * Device fields are null until their setter is called, and Gson leaves null fields out of the
	 * JSON by default.
	 */
	public String deviceId;
	public String deviceModel;
	public String osVersion;
	/**
	 * The underscore name becomes the JSON key "ad_id", even though the setter is named setAdId.
	 */
	public String ad_id;
	public String mobileNo;
	public String nonce;
	public String pushId;
	public String securityHash;
	public String country;
	public String authKey;
	public String carrier;
	/**
	 * The JSON key is "isInitial", while the setter is named setInitial. It is false unless set.
	 */
	public boolean isInitial;
	/**
	 * A String here, unlike the int appVersion in VerifyAccountRequest.
	 */
	public String appVersion;
	public String lang;

	public String getDeviceType() {
		return deviceType;
	}

	public void setAdId(String ad_id) {
		this.ad_id = ad_id;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setAuthKey(String authKey) {
		this.authKey = authKey;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setInitial(boolean isInitial) {
		this.isInitial = isInitial;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public void setNonce(String nonce) {
		this.nonce = nonce;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setPushId(String pushId) {
		this.pushId = pushId;
	}

	public void setSecurityHash(String securityHash) {
		this.securityHash = securityHash;
	}
}
