/*
 * A response whose m string is read as a URL; getUrl gives "" when m is null or empty.
 */
package go.tv.hadi.model.entity.socket;

import android.text.TextUtils;

public class EarnJokerResponse extends BaseSocketEntity {
    public String m;

    public String getUrl() {
        if (!TextUtils.isEmpty(m)) {
            return m;
        }
        return "";
    }
}
