/*
 * Holds one server key string; getSsvServerKey turns null or empty into "".
 */
package go.tv.hadi.model.entity;

import android.text.TextUtils;

public class PrinerelCustomData extends BaseEntity {
    public String ssvServerKey;

    public String getSsvServerKey() {
        if (!TextUtils.isEmpty(ssvServerKey)) {
            return ssvServerKey;
        }
        return "";
    }
}
