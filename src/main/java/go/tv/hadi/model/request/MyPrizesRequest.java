/*
 * Carries a page number, given to the constructor.
 */
package go.tv.hadi.model.request;

public class MyPrizesRequest extends BaseRequest {
	public int page;

	public MyPrizesRequest(int page) {
		this.page = page;
	}

}
