/*
 * Holds one home section item: a type string, id, title, summary, two image URLs, a guest-access
 * flag and nested Arrival, Cinema8, Competition and Link objects. Every field has a getter and
 * setter that read or write it directly, with no checks.
 */
package go.tv.hadi.model.entity;

public class HomeSectionItem extends BaseEntity {

    /**
     * None of the fields is initialized, so every nested object and string stays null, id stays 0
     * and the flag stays false until set.
     */
    public Arrival arrival;
    public Cinema8 cinema8;
    public String displayImageUrl;
    public Competition competition;
    public int id;
    public Link link;
    public String summary;
    public String thumbnailImageUrl;
    public String title;
    public String type;
    /**
     * The getter is isAccessibleForGuest() and the setter setAccessibleForGuest(), the usual
     * boolean bean naming, while the field keeps its is prefix.
     */
    public boolean isAccessibleForGuest;

    public Arrival getArrival() {
        return arrival;
    }

    public Cinema8 getCinema8() {
        return cinema8;
    }

    public Competition getCompetition() {
        return competition;
    }

    public String getDisplayImageUrl() {
        return displayImageUrl;
    }

    public int getId() {
        return id;
    }

    public Link getLink() {
        return link;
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

    /**
     * Returned as stored, with no check against which nested object is set.
     */
    public String getType() {
        return type;
    }

    public boolean isAccessibleForGuest() {
        return isAccessibleForGuest;
    }

    public void setAccessibleForGuest(boolean isAccessibleForGuest) {
        this.isAccessibleForGuest = isAccessibleForGuest;
    }

    public void setArrival(Arrival arrival) {
        this.arrival = arrival;
    }

    public void setCinema8(Cinema8 cinema8) {
        this.cinema8 = cinema8;
    }

    public void setCompetition(Competition competition) {
        this.competition = competition;
    }

    public void setDisplayImageUrl(String displayImageUrl) {
        this.displayImageUrl = displayImageUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
