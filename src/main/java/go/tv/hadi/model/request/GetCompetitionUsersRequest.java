/*
 * Pages through competition users by cursor, and sends isPlaying under that exact key.
 */
package go.tv.hadi.model.request;

public class GetCompetitionUsersRequest extends BaseRequest {
	public int cursor;
	public boolean isPlaying;

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}

	public void setPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}

}
