// Stand-in for the prinerel ad mediation SDK (prinerel.sdk), which no registry serves.
package prinerel.sdk.interfaces;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRelBannerResponseItem;
import prinerel.sdk.base.PrineRelLog;

/**
 * Base of a network adapter for banner and native ads. The adapter loads into mAd for the
 * placement mBannerResponseItem and reports back through the onAmr... methods, which the
 * mediation records (this build has no mediation service, so they are logged).
 */
public abstract class PrineRelBannerInterface {

    public Object mAd;
    public PrineRelBannerResponseItem mBannerResponseItem;

    public abstract void destroyBanner();

    public abstract void destroyNative();

    public abstract View getBannerAdView(WeakReference<Activity> activityRef);

    public abstract View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder viewBinder,
                                         WeakReference<Activity> activityRef, ViewGroup parent);

    public abstract boolean loadBanner(WeakReference<Activity> activityRef);

    public abstract boolean loadNative(WeakReference<Activity> activityRef);

    public void onAmrReady() {
        PrineRelLog.v(name() + " ready");
    }

    public void onAmrFail(PrineRelBannerResponseItem item, int errorCode, String message) {
        PrineRelLog.v(name() + " failed for " + item.AdSpaceId + ": " + errorCode + " " + message);
    }

    public void onAmrFail(PrineRelBannerResponseItem item, String message) {
        PrineRelLog.v(name() + " failed for " + item.AdSpaceId + ": " + message);
    }

    public void onAmrClick() {
        PrineRelLog.v(name() + " clicked");
    }

    public void onAdNetworkImpression() {
        PrineRelLog.v(name() + " impression");
    }

    private String name() {
        return getClass().getSimpleName();
    }
}
