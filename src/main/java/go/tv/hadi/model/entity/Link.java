/*
 * Holds a URL with two flags, one for whether it is a deep link and one for whether it opens in an
 * external browser, each with a plain getter and setter.
 */
package go.tv.hadi.model.entity;

public class Link extends BaseEntity {

    public String url;
    public boolean isDeepLink;
    public boolean openInExternalBrowser;

    public String getUrl() {
        return url;
    }

    public boolean isDeepLink() {
        return isDeepLink;
    }

    public boolean isOpenInExternalBrowser() {
        return openInExternalBrowser;
    }

    public void setDeepLink(boolean deepLink) {
        isDeepLink = deepLink;
    }

    public void setOpenInExternalBrowser(boolean isOpenInExternalBrowser) {
        this.openInExternalBrowser = isOpenInExternalBrowser;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
