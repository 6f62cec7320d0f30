package go.tv.hadi.model.request;

import com.zennenix.sdk.core.support.is2;

public class CheckServerStatusRequest extends BaseRequest {
	/**
	 * The only body field. It is set from is2.a() when the object is built and has no setter.
	 */
	public String deviceType = is2.a();
	
}
