package go.tv.hadi.model.request;

/**
 * Request class of REPORT_COMMENT: who wrote the reported comment and what it said.
 */
public class ReportCommentRequest extends BaseRequest {

	public String username;
	public String message;

	public void setUsername(String username) {
		this.username = username;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
