package go.tv.hadi.model.request;

/**
 * One page of inbox messages: count messages from index on. Sent as query parameters.
 */
public class GetInboxRequest extends BaseRequest {
	public int count;
	public int index;

	public void setCount(int count) {
		this.count = count;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
