/*
 * Bundles logs for upload. The two maps are stored as strings produced by their toString, while
 * inAppJson stays an object and is nested in the JSON.
 */
package go.tv.hadi.model.request;

import go.tv.hadi.model.entity.GameLogHashMap;
import go.tv.hadi.model.entity.IAPLog;
import go.tv.hadi.model.entity.JokerLogHashMap;

public class SaveLogsRequest extends BaseRequest {
	public String json;
	public String jokerLogs;
	public IAPLog inAppJson;

	public void setIAPLog(IAPLog inAppJson) {
		this.inAppJson = inAppJson;
	}

	public void setJokerLogs(JokerLogHashMap jokerLogs) {
		// The map is turned into a string at call time, so later changes to it are not sent. A
		// null argument throws NullPointerException.
		this.jokerLogs = jokerLogs.toString();
	}

	public void setLog(GameLogHashMap log) {
		this.json = log.toString();
	}

}
