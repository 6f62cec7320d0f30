package go.tv.hadi.model.response;

import android.text.TextUtils;

import go.tv.hadi.model.entity.BaseEntity;

public class HadiClubBalancePurchaseResponse extends BaseResponse {

    public Result result;

    /**
     * Returns the base message (a refusal's), or an empty string instead of null, when result is
     * missing or its message is null or empty. getTitle returns an empty string then.
     */
    @Override
    public String getMessage() {
        if (result != null && !TextUtils.isEmpty(result.message)) {
            return result.message;
        }
        return TextUtils.isEmpty(message) ? "" : message;
    }

    public String getTitle() {
        if (result != null && !TextUtils.isEmpty(result.title)) {
            return result.title;
        }
        return "";
    }

    public class Result extends BaseEntity {
        public String message;
        public String title;
    }
}
