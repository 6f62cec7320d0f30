/*
 * Sends a list of push category ids.
 */
package go.tv.hadi.model.request;

import java.util.List;

public class SendPushCategoriesRequest extends BaseRequest {

	/**
	 * The capitalized name makes the JSON key "PushCategories".
	 */
	public List<Integer> PushCategories;
	
	public void setPushCategories(List<Integer> pushCategories) {
		PushCategories = pushCategories;
	}

}
