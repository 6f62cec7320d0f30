package go.tv.hadi.model.response;

import android.text.TextUtils;

import go.tv.hadi.model.entity.BaseEntity;

public class BalancePurchaseResponse extends BaseResponse {

    public Result result;

    /**
     * This overrides the base message with the one inside result. A null result or empty text
     * gives the base message (a refusal's), else an empty string, never null.
     */
    @Override
    public String getMessage() {
        if (result == null || TextUtils.isEmpty(result.message)) {
            return TextUtils.isEmpty(message) ? "" : message;
        }

        return result.message;
    }

    public String getTitle() {
        if (result == null || TextUtils.isEmpty(result.title)) {
            return "";
        }

        return result.title;
    }

    public class Result extends BaseEntity {

        public String message;

        public String title;

    }

}
