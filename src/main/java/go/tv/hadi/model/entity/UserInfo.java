package go.tv.hadi.model.entity;

import android.text.TextUtils;

/**
 * Only getMobileNo turns null into "". jokerCount and prinerelViews are 0 when their keys are
 * absent.
 */
public class UserInfo extends BaseEntity {
    public String mobileNo;
    public int jokerCount;
    public int prinerelViews;

    public String getMobileNo() {
        return TextUtils.isEmpty(mobileNo) ? "" : mobileNo;
    }

    public int getJokerCount() {
        return jokerCount;
    }

    public int getPrinerelViews() {
        return prinerelViews;
    }
}
