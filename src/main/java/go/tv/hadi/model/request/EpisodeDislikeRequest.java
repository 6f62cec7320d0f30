/*
 * Carries the episode and series ids, fixed in the constructor.
 */
package go.tv.hadi.model.request;

public class EpisodeDislikeRequest extends BaseRequest {
	public int episodeId;
	public int seriesId;

	public EpisodeDislikeRequest(int episodeId, int seriesId) {
		this.episodeId = episodeId;
		this.seriesId = seriesId;
	}
}
