/*
 * Carries tckn and eulaId strings, each null until set.
 */
package go.tv.hadi.model.request;

public class PaycellRequest extends BaseRequest {
	public String tckn;
	public String eulaId;
	
	public void setEulaId(String eulaId) {
		this.eulaId = eulaId;
	}

	public void setTckn(String tckn) {
		this.tckn = tckn;
	}

}
