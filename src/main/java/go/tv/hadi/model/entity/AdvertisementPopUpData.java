/*
 * Holds a pop-up's button title, button URL, description, icon and title as read from JSON, plus a
 * url that is set only in code. Each getter returns its field unchanged, except getUrl, which
 * turns null or empty into "".
 */
package go.tv.hadi.model.entity;

import android.text.TextUtils;

public class AdvertisementPopUpData extends BaseEntity {

    // Short field names match the JSON keys
    public String bt;
    public String bu;
    public String d;
    public String i;
    public String t;
    /**
     * Being transient, url is skipped by both Gson and Java serialization. It is absent after
     * deserialization and missing from toString until setUrl runs.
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
