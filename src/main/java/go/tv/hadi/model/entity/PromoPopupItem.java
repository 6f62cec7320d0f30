package go.tv.hadi.model.entity;

/**
 * Settings for one promotional popup: image, deeplink, analytics event name, period and enabled
 * flag. Each has a plain setter and getter with no null handling, so unset strings read as null,
 * period as 0 and enabled as false.
 */
public class PromoPopupItem extends BaseEntity{
    public String analyticsEvent;
    public String image;
    public String deeplink;
    /**
     * No unit or range is enforced here, and 0 is what an unset value reads as.
     */
    public int period;
    public boolean enabled;

    public void setAnalyticsEvent(String analyticsEvent) {
        this.analyticsEvent = analyticsEvent;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getAnalyticsEvent() {
        return analyticsEvent;
    }

    public String getImage() {
        return image;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public int getPeriod() {
        return period;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
