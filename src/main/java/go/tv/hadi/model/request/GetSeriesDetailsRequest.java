/*
 * Carries a single series id, given to the constructor.
 */
package go.tv.hadi.model.request;

public class GetSeriesDetailsRequest extends BaseRequest {
	public int id;

	public GetSeriesDetailsRequest(int id) {
		this.id = id;
	}
}
