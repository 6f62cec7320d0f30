// Stand-in for HUAWEI Ads Kit (com.huawei.hms.ads.nativead), which no registry serves.
package com.huawei.hms.ads.nativead;

/**
 * A loaded native ad: its texts and media, laid out by the app in a NativeView. This build has
 * no ad service, so no native ad is ever loaded.
 */
public abstract class NativeAd {

    public abstract String getAdSource();

    public abstract String getTitle();

    public abstract String getCallToAction();

    public abstract MediaContent getMediaContent();

    public abstract void destroy();

    /**
     * Receives each native ad that loaded.
     */
    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
