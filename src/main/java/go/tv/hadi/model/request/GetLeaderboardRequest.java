/*
 * Asks for a leaderboard by sort and range integers.
 */
package go.tv.hadi.model.request;

public class GetLeaderboardRequest extends BaseRequest {
	public final static int RANGE_TYPE_WEEKLY = 0;
	public final static int RANGE_TYPE_ALLTIME = 1;
	
	public int sort;
	public int range;
	
	/**
	 * Writes the range field, which takes RANGE_TYPE_WEEKLY (0) or RANGE_TYPE_ALLTIME (1).
	 */
	public void setRangeType(int rangeType) {
		this.range = rangeType;
	}
	
	public void setSortType(int sortType) {
		this.sort = sortType;
	}
}
