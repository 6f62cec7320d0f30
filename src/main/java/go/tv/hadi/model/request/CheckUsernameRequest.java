/*
 * Carries a username to check; it is set at construction or through setUsername.
 */
package go.tv.hadi.model.request;

public class CheckUsernameRequest extends BaseRequest {

	public String username;
	
	public CheckUsernameRequest(String username) {
		super();
		this.username = username;
	}


	public void setUsername(String username) {
		this.username = username;
	}

}
