/*
 * Holds a pop-up's button title and URL, description, icon, popup key and title from JSON, plus a
 * url that is set only in code. getPopupKey and getUrl turn null or empty into "", and the other
 * getters return their fields unchanged.
 */
package go.tv.hadi.model.entity;

import android.text.TextUtils;

public class CustomPopupData extends BaseEntity {

    // Short field names match the JSON keys
    public String bt;
    public String bu;
    public String d;
    public String i;
    /**
     * pk has no setter, so it is filled only by deserialization or a direct field write.
     */
    public String pk;
    public String t;
    /**
     * Being transient, url is skipped by Gson and Java serialization, so it stays null until
     * setUrl runs.
     */
    public transient String url;

    public String getButtonTitle() {
        return bt;
    }

    public String getButtonUrl() {
        return bu;
    }

    public String getDescription() {
        return d;
    }

    public String getIcon() {
        return i;
    }

    public String getPopupKey() {
        if (!TextUtils.isEmpty(pk)) {
            return pk;
        }
        return "";
    }

    public String getTitle() {
        return t;
    }

    public String getUrl() {
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return "";
    }

    public void setButtonTitle(String buttonTitle) {
        this.bt = buttonTitle;
    }

    public void setButtonUrl(String buttonUrl) {
        this.bu = buttonUrl;
    }

    public void setDescription(String description) {
        this.d = description;
    }

    public void setIcon(String icon) {
        this.i = icon;
    }

    public void setTitle(String title) {
        this.t = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
