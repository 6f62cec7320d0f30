/*
 * Carries only the arrivalId, given to the constructor.
 */
package go.tv.hadi.model.request;

public class GetArrivalDataRequest extends BaseRequest {
	public int arrivalId;
	
	public GetArrivalDataRequest(int arrivalId) {
		super();
		this.arrivalId = arrivalId;
	}
}
