/*
 * Models a series as Gson reads it: images, name, summary, a purchase flag, lists of episodes, top
 * episodes, trailers and season info, and vote settings. seriesType is compared with the TYPE_
 * constants. Every list getter returns the field itself, so an absent key yields null rather than
 * an empty list.
 */
package go.tv.hadi.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Series extends BaseEntity {
    /**
     * Values 0 to 3 for seriesType. Nothing checks that a value read from JSON falls inside this
     * range.
     */
    public static final int TYPE_EPISODES = 0;
    public static final int TYPE_VIDEOS = 1;
    public static final int TYPE_TRIVIAS = 2;
    public static final int TYPE_GAMES = 3;

    @SerializedName("displayImageUrl")
    public String displayImageUrl;
    @SerializedName("episodes")
    public List<Episode> episodes;
    @SerializedName("id")
    public int id;
    /**
     * Gson maps the "isPurchaseRequired" key here because of the annotation, regardless of the
     * getter name below.
     */
    @SerializedName("isPurchaseRequired")
    public boolean isPurchaseRequired;
    @SerializedName("name")
    public String name;
    /**
     * Gson matches on the annotation, so the field can be renamed but the key string must stay
     * "seasonInfo".
     */
    @SerializedName("seasonInfo")
    public List<Season> seasonsInfo;
    @SerializedName("seriesType")
    public int seriesType;
    @SerializedName("summary")
    public String summary;
    @SerializedName("thumbnailImageUrl")
    public String thumbnailImageUrl;
    @SerializedName("topEpisodes")
    public List<Episode> topEpisodes;
    @SerializedName("trailers")
    public List<Episode> trailers;
    /**
     * Null when the JSON has no "voteOptions" object, so callers check before reading vote
     * settings.
     */
    @SerializedName("voteOptions")
    public VoteOptions voteOptions;

    public String getDisplayImageUrl() {
        return displayImageUrl;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public int getId() {
        return id;
    }

    public boolean isIsPurchaseRequired() {
        return isPurchaseRequired;
    }

    public String getName() {
        return name;
    }

    public List<Season> getSeasonsInfo() {
        return seasonsInfo;
    }

    public int getSeriesType() {
        return seriesType;
    }

    public String getSummary() {
        return summary;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public List<Episode> getTopEpisodes() {
        return topEpisodes;
    }

    public List<Episode> getTrailers() {
        return trailers;
    }

    public VoteOptions getVoteOptions() {
        return voteOptions;
    }
}
