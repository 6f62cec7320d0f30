/*
 * Carries one prize record that Gson fills through the SerializedName keys, and each getter
 * returns its field unchanged. An absent string key therefore reads as null and an absent "prize"
 * key as 0.
 */
package go.tv.hadi.model.entity;

import com.google.gson.annotations.SerializedName;

public class Prize extends BaseEntity {

    @SerializedName("campaignCode")
    public String campaignCode;
    @SerializedName("code")
    public String code;
    /**
     * Kept as the raw JSON string, since nothing here parses it into a date.
     */
    @SerializedName("definedDate")
    public String definedDate;
    @SerializedName("descriptionUrl")
    public String descriptionUrl;
    @SerializedName("prize")
    public int prize;
    /**
     * Text shown for the prize, separate from the numeric prize value above.
     */
    @SerializedName("prizeText")
    public String prizeText;
    @SerializedName("prizeType")
    public String prizeType;
    @SerializedName("title")
    public String title;

    public String getCampaignCode() {
        return campaignCode;
    }

    public String getCode() {
        return code;
    }

    public String getDefinedDate() {
        return definedDate;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public int getPrize() {
        return prize;
    }

    public String getPrizeText() {
        return prizeText;
    }

    public String getPrizeType() {
        return prizeType;
    }

    public String getTitle() {
        return title;
    }
}
