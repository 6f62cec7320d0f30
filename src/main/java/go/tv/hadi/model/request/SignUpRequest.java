package go.tv.hadi.model.request;

import com.zennenix.sdk.core.support.DeviceUtils;

/**
 * Sign-up with a mobile number. deviceType is filled in when the object is built; authKey is made
 * from it, the device id, the number and the nonce.
 */
public class SignUpRequest extends BaseRequest {
	public String deviceType = DeviceUtils.getDeviceType();
	public String mobileNo;
	public String deviceId;
	public String appVersion;
	public String osVersion;
	public String deviceModel;
	public String carrier;
	public String lang;
	public String authKey;
	public String nonce;

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setAuthKey(String authKey) {
		this.authKey = authKey;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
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
}
