package go.tv.hadi.model.request;

/**
 * Contact form message; type is the id of the chosen form category.
 */
public class SubmitContactRequest extends BaseRequest {
	public int type;
	public String message;
	public String email;

	public void setEmail(String email) {
		this.email = email;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setType(int type) {
		this.type = type;
	}
}
