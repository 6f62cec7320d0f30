/*
 * Holds popup content: a type number, title, description, image, button title and action, campaign
 * id, language code, download URL and an isAdjustUrl string. Most string getters turn null or
 * empty values into "", so callers can use them without null checks.
 */
package go.tv.hadi.model.entity;

import android.text.TextUtils;

public class MainCustomPopupData extends BaseEntity {

    public int popUpType;
    public String title;
    public String description;
    public String image;
    public String buttonTitle;
    public String buttonAction;
    public String campaignId;
    public String langCode;
    public String downloadUrl;
    public String isAdjustUrl;

    public String getButtonAction() {
        // TextUtils.isEmpty is true for both null and "", so either one comes back as "".
        return TextUtils.isEmpty( buttonAction ) ? "" : buttonAction;
    }

    public String getButtonTitle() {
        return TextUtils.isEmpty( buttonTitle ) ? "" : buttonTitle;
    }

    public String getCampaignId() {
        return TextUtils.isEmpty( campaignId ) ? "" : campaignId;
    }

    public String getDescription() {
        return TextUtils.isEmpty( description ) ? "" : description;
    }

    public String getDownloadUrl() {
        return TextUtils.isEmpty( downloadUrl ) ? "" : downloadUrl;
    }

    public String getImage() {
        return TextUtils.isEmpty( image ) ? "" : image;
    }

    /**
     * isAdjustUrl is a String, not a boolean, so it holds whatever text was set and reads back as
     * "" when unset.
     */
    public String getIsAdjustUrl() {
        return TextUtils.isEmpty( isAdjustUrl ) ? "" : isAdjustUrl;
    }

    /**
     * Unlike the other string getters, this one returns the raw field, so it may be null.
     */
    public String getLangCode() {
        return langCode;
    }

    /**
     * Defaults to 0 when never set.
     */
    public int getPopUpType() {
        return popUpType;
    }

    public String getTitle() {
        return TextUtils.isEmpty( title ) ? "" : title;
    }

    public void setButtonAction(String buttonAction) {
        this.buttonAction = buttonAction;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsAdjustUrl(String isAdjustUrl) {
        this.isAdjustUrl = isAdjustUrl;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public void setPopUpType(int popUpType) {
        this.popUpType = popUpType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
