/*
 * Holds a channel id, a series id, a duration, an orientation string and a source URL, with a
 * plain getter and setter for each field and no check on any value.
 */
package go.tv.hadi.model.entity;

public class Cinema8 extends BaseEntity {

    public int channelId;
    /**
     * Kept as a long; like the int ids, it reads 0 until it is set or filled from JSON.
     */
    public long duration;
    public String orientation;
    public int serieId;
    public String sourceUrl;

    public int getChannelId() {
        return channelId;
    }

    public long getDuration() {
        return duration;
    }

    public String getOrientation() {
        return orientation;
    }

    public int getSerieId() {
        return serieId;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setSerieId(int serieId) {
        this.serieId = serieId;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }
}
