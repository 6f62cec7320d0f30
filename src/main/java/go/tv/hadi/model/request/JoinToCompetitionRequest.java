/*
 * Carries the code needed to join a competition.
 */
package go.tv.hadi.model.request;

public class JoinToCompetitionRequest extends BaseRequest {
	public String code;

	public void setCode(String code) {
		this.code = code;
	}

}
