package go.tv.hadi.model.request;

/**
 * The user's location; the coordinates are sent as text.
 */
public class UpdateLocationRequest extends BaseRequest {
	public String latitude;
	public String longitude;

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
