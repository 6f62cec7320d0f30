/*
 * Gives the code and username from the nested result, returning an empty string instead of null
 * when result is missing or the value is null or empty. Callers can therefore use both values
 * without null checks.
 */
package go.tv.hadi.model.response;

import android.text.TextUtils;

import go.tv.hadi.model.entity.BaseEntity;

public class VerifyAccountKitResponse extends BaseResponse {

    public Result result;

    public String getCode() {
        if (result != null && !TextUtils.isEmpty(result.code)) {
            return result.code;
        }
        return "";
    }

    public String getUsername() {
        if (result != null && !TextUtils.isEmpty(result.username)) {
            return result.username;
        }
        return "";
    }

    public class Result extends BaseEntity {
        public String code;
        public String username;
    }
}
