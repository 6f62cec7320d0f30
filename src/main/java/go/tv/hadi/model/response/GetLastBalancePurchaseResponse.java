/*
 * Exposes the city, district, email and full name stored with the last balance purchase. Each
 * getter turns a missing result or an empty field into "", so none of them returns null.
 */
package go.tv.hadi.model.response;

import android.text.TextUtils;

import go.tv.hadi.model.entity.BaseEntity;

public class GetLastBalancePurchaseResponse extends BaseResponse {

    public Result result;

    public String getCity() {
        // TextUtils.isEmpty treats null and "" alike, so both take this branch. The other three
        // getters follow the same rule.
        if (result == null || TextUtils.isEmpty(result.city)) {
            return "";
        }

        return result.city;
    }

    public String getDistrict() {
        if (result == null || TextUtils.isEmpty(result.district)) {
            return "";
        }

        return result.district;
    }

    public String getEmail() {
        if (result == null || TextUtils.isEmpty(result.email)) {
            return "";
        }

        return result.email;
    }

    public String getFullName() {
        if (result == null || TextUtils.isEmpty(result.fullName)) {
            return "";
        }

        return result.fullName;
    }

    public class Result extends BaseEntity {

        public String city;

        public String district;

        public String email;

        public String fullName;

    }

}
