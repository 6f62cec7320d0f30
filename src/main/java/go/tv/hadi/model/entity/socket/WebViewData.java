/*
 * Carries a URL and four boolean flags, read by isAddProfile, isAppendUserId, isFullscreen and
 * isPopup. Each getter checks for a missing payload first and then gives "" for the URL and false
 * for each flag. A payload that is present with a null url still gives null.
 */
package go.tv.hadi.model.entity.socket;

import go.tv.hadi.model.entity.BaseEntity;

import java.io.Serializable;

public class WebViewData extends BaseEntity {

    public Data m;

    public String getUrl() {
        if (m != null) {
            return m.url;
        }

        return "";
    }

    public boolean isAddProfile() {
        if (m != null) {
            return m.ap;
        }

        return false;
    }

    public boolean isAppendUserId() {
        if (m != null) {
            return m.aui;
        }

        return false;
    }

    public boolean isFullscreen() {
        if (m != null) {
            return m.fs;
        }

        return false;
    }

    public boolean isPopup() {
        if (m != null) {
            return m.p;
        }

        return false;
    }

    public static class Data implements Serializable {
        public String url;
        public boolean ap, aui, p, fs;
    }
}
