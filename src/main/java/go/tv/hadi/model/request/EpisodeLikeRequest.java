/*
 * Carries the episode and series ids, fixed in the constructor.
 */
package go.tv.hadi.model.request;

public class EpisodeLikeRequest extends BaseRequest {
	public int episodeId;
	public int seriesId;

	public EpisodeLikeRequest(int episodeId, int seriesId) {
		this.episodeId = episodeId;
		this.seriesId = seriesId;
	}
}
