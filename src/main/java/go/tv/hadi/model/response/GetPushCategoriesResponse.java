/*
 * Carries the push categories. getResult swaps a null list for a new empty one but returns a
 * present list itself, not a copy.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.PushCategory;

import java.util.ArrayList;
import java.util.List;

public class GetPushCategoriesResponse extends BaseResponse {

    public List<PushCategory> result;

    public List<PushCategory> getResult() {
        if (result != null) {
            return result;
        }

        return new ArrayList<>();
    }

}
