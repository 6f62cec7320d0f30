/*
 * Carries the arrivalId to unfollow; it defaults to 0 until set.
 */
package go.tv.hadi.model.request;

public class ArrivalUnFollowRequest extends BaseRequest {
	public int arrivalId;

	public int getArrivalId() {
		return arrivalId;
	}

	public void setArrivalId(int arrivalId) {
		this.arrivalId = arrivalId;
	}
}
