/*
 * Holds the title, description, image, button text and download link for an app-install card.
 * Every getter maps null or empty to "", so a view can bind values without null checks. The
 * setters store whatever they receive, unchanged.
 */
package go.tv.hadi.model.entity;

import android.text.TextUtils;

public class StoreAppInstall extends BaseEntity{

    public String title;
    public String description;
    public String image;
    public String buttonTitle;
    public String downloadUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Because null and empty both read as "", a getter cannot tell a field that was never set from
     * one set to an empty string.
     */
    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getDescription() {
        return TextUtils.isEmpty(description) ? "" : description;
    }

    public String getImage() {
        return TextUtils.isEmpty(image) ? "" : image;
    }

    public String getButtonTitle() {
        return TextUtils.isEmpty(buttonTitle) ? "" : buttonTitle;
    }

    public String getDownloadUrl() {
        return TextUtils.isEmpty(downloadUrl) ? "" : downloadUrl;
    }
}
