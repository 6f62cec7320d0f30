/*
 * Models one episode as Gson reads it from JSON, with media URLs, text, ids, a like flag and two
 * vote counters. Besides direct field writes, its state changes only through setLiked and
 * incrementVoteCount.
 */
package go.tv.hadi.model.entity;

import com.google.gson.annotations.SerializedName;

public class Episode extends BaseEntity {

    /**
     * Each SerializedName value equals its field name, so renaming a Java field leaves the JSON
     * key unchanged.
     */
    @SerializedName("displayImageUrl")
    public String displayImageUrl;

    @SerializedName("duration")
    public int duration;

    @SerializedName("isLiked")
    public boolean isLiked;

    @SerializedName("id")
    public int id;

    @SerializedName("orientation")
    public String orientation;

    @SerializedName("seasonId")
    public int seasonId;

    @SerializedName("sourceUrl")
    public String sourceUrl;

    @SerializedName("summary")
    public String summary;

    @SerializedName("thumbnailImageUrl")
    public String thumbnailImageUrl;

    @SerializedName("title")
    public String title;

    @SerializedName("totalVoteCount")
    public int totalVoteCount;

    @SerializedName("voteCount")
    public int voteCount;

    public String getDisplayImageUrl() {
        return displayImageUrl;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getOrientation() {
        return orientation;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalVoteCount() {
        return totalVoteCount;
    }

    public int getVoteCount() {
        return voteCount;
    }

    /**
     * The field and this getter share the name isLiked, which Java allows because fields and
     * methods live in separate namespaces.
     */
    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean value) {
        this.isLiked = value;
    }

    /**
     * Raises both counters together so they stay in step: voteCount 4 and totalVoteCount 10 become
     * 5 and 11. At Integer.MAX_VALUE the int addition wraps to Integer.MIN_VALUE.
     */
    public void incrementVoteCount() {
        this.voteCount = this.voteCount + 1;
        this.totalVoteCount = this.totalVoteCount + 1;
    }
}
