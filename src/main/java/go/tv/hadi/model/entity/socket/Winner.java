/*
 * One winner in a winner list: avatar, user name and premium flag. getUserName turns a null or
 * empty name into "", while getAvatar returns the raw field, which can be null.
 */
package go.tv.hadi.model.entity.socket;

import android.text.TextUtils;

import go.tv.hadi.model.entity.BaseEntity;

public class Winner extends BaseEntity {

    public String a;
    public String un;
    public boolean pr;

    public String getAvatar() {
        return a;
    }

    public String getUserName() {
        if (!TextUtils.isEmpty(un)) {
            return un;
        }

        return "";
    }

    public boolean isPremium() {
        return pr;
    }

    public void setAvatar(String avatar) {
        this.a = avatar;
    }

    public void setUserName(String userName) {
        this.un = userName;
    }
}
