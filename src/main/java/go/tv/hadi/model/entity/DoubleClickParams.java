/*
 * Holds an interstitial ad unit id string and an integer timeout, exposed both as public fields
 * and through plain getters and setters with no checks.
 */
package go.tv.hadi.model.entity;

public class DoubleClickParams extends BaseEntity {

    public String interstitialAdUnitId;
    public int timeout;

    public String getInterstitialAdUnitId() {
        return interstitialAdUnitId;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setInterstitialAdUnitId(String value) {
        this.interstitialAdUnitId = value;
    }

    public void setTimeout(int value) {
        this.timeout = value;
    }

}
