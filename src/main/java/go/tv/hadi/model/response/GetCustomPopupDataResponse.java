/*
 * Carries a list of MainCustomPopupData entries. getResult returns the list as received, including
 * null.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.MainCustomPopupData;

import java.util.List;

public class GetCustomPopupDataResponse extends BaseResponse {

    public List<MainCustomPopupData> result;

    public List<MainCustomPopupData> getResult() {
        return result;
    }

}
