/*
 * Describes an item with a title, thumbnail, detail image, apply URL, id and follow flag; the
 * one-argument constructor instead builds an entry that has only a title.
 */
package go.tv.hadi.model.entity;

public class Arrival extends BaseEntity {

    public String applyUrl;
    public Integer arrivalId;
    public String detailImageUrl;
    public Boolean isFollowing;
    public String thumbnailUrl;
    public String title;
    public boolean isOnlyTextItem = false;

    /**
     * Sets arrivalId to -1 and isOnlyTextItem to true, and leaves the image, URL and follow fields
     * null.
     */
    public Arrival(String title) {
        this.title = title;
        this.arrivalId = -1;
        this.isOnlyTextItem = true;
    }

    public String getApplyUrl() {
        return applyUrl;
    }

    /**
     * Unboxes the Integer field, so a null arrivalId throws NullPointerException.
     */
    public int getArrivalId() {
        return arrivalId;
    }

    public String getDetailImageUrl() {
        return detailImageUrl;
    }

    public Boolean getIsFollowing() {
        return isFollowing;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOnlyTextItem() {
        return isOnlyTextItem;
    }

    public void setFollowing(Boolean following) {
        isFollowing = following;
    }
}
