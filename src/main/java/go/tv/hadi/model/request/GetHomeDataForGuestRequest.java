/*
 * Request with no body fields; its class alone picks its ApiMethod.
 */
package go.tv.hadi.model.request;

public class GetHomeDataForGuestRequest extends BaseRequest {

	public GetHomeDataForGuestRequest() {
	}
}
