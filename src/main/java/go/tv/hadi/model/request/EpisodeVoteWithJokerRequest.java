/*
 * Carries the series and episode ids. The constructor takes episodeId first.
 */
package go.tv.hadi.model.request;

public class EpisodeVoteWithJokerRequest extends BaseRequest {
	public int seriesId;
	public int episodeId;

	public EpisodeVoteWithJokerRequest(int episodeId, int seriesId) {
		this.episodeId = episodeId;
		this.seriesId = seriesId;
	}

}
