/*
 * Carries one code string as the request body for its API method.
 */
package go.tv.hadi.model.request;

public class AddExtraLifeRequest extends BaseRequest {
	public String code;

	public void setCode(String code) {
		this.code = code;
	}
}
