package go.tv.hadi.model.request;

import com.zennenix.sdk.core.support.DeviceUtils;

public class CheckServerStatusRequest extends BaseRequest {
	/**
	 * The only body field. It is set from DeviceUtils when the object is built and has no setter.
	 */
	public String deviceType = DeviceUtils.getDeviceType();
	
}
