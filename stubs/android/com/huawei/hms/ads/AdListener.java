// Stand-in for HUAWEI Ads Kit (com.huawei.hms.ads), which no registry serves.
package com.huawei.hms.ads;

/**
 * Receives the events of a banner, interstitial or native ad. Each event does nothing unless
 * overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeave() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }
}
