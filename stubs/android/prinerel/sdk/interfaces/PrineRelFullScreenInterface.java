// Stand-in for the prinerel ad mediation SDK (prinerel.sdk), which no registry serves.
package prinerel.sdk.interfaces;

import prinerel.sdk.base.PrineRelBannerResponseItem;
import prinerel.sdk.base.PrineRelLog;

/**
 * Base of a network adapter for interstitial and rewarded video ads. The adapter loads into mAd1
 * for the placement mBannerResponseItem and reports back through the onAmr... methods, which the
 * mediation records (this build has no mediation service, so they are logged). isSingleton says
 * whether the network allows only one loaded ad at a time, isSingletonForIntAndRewardedBoth
 * whether that one ad is shared by interstitials and rewarded videos.
 */
public abstract class PrineRelFullScreenInterface {

    public Object mAd1;
    public PrineRelBannerResponseItem mBannerResponseItem;
    public boolean isSingleton;
    public boolean isSingletonForIntAndRewardedBoth;

    public abstract void loadInterstitial();

    public abstract void loadVideo();

    public abstract void showInterstitial();

    public abstract void showVideo();

    public void onAmrReady() {
        PrineRelLog.v(name() + " ready");
    }

    public void onAmrFail(PrineRelBannerResponseItem item, int errorCode, String message) {
        PrineRelLog.v(name() + " failed for " + item.AdSpaceId + ": " + errorCode + " " + message);
    }

    public void onAmrClick() {
        PrineRelLog.v(name() + " clicked");
    }

    public void onAmrDismiss() {
        PrineRelLog.v(name() + " dismissed");
    }

    public void onAmrComplete() {
        PrineRelLog.v(name() + " completed");
    }

    public void onAmrFailToShow(PrineRelBannerResponseItem item, String message) {
        PrineRelLog.v(name() + " failed to show " + item.AdSpaceId + ": " + message);
    }

    public void onAmrFailToShow(PrineRelBannerResponseItem item, int errorCode, String message) {
        PrineRelLog.v(name() + " failed to show " + item.AdSpaceId + ": " + errorCode + " " + message);
    }

    public void onAdNetworkImpression() {
        PrineRelLog.v(name() + " impression");
    }

    private String name() {
        return getClass().getSimpleName();
    }
}
