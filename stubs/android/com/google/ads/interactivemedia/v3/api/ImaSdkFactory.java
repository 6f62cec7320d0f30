// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3:interactivemedia), which no registry serves.
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the IMA objects. This build has no ad service, so no ad ever loads: each
 * AdsLoader.requestAds reports an AdErrorEvent to the loader's error listeners, on the main thread,
 * and the loaded listeners are never called.
 */
public class ImaSdkFactory {

    private static ImaSdkFactory instance;

    public static ImaSdkFactory getInstance() {
        if (instance == null) {
            instance = new ImaSdkFactory();
        }
        return instance;
    }

    public ImaSdkSettings createImaSdkSettings() {
        return new ImaSdkSettings() {
        };
    }

    public AdDisplayContainer createAdDisplayContainer() {
        return new AdDisplayContainer() {
            private ViewGroup adContainer;

            @Override
            public void setAdContainer(ViewGroup container) {
                adContainer = container;
            }
        };
    }

    public AdsRequest createAdsRequest() {
        return new AdsRequest() {
            private String adTagUrl;

            @Override
            public void setAdTagUrl(String url) {
                adTagUrl = url;
            }

            @Override
            public String getAdTagUrl() {
                return adTagUrl;
            }
        };
    }

    public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings, AdDisplayContainer container) {
        return new NoAdsLoader();
    }

    /**
     * Answers every request with a load error, as an ad server with nothing to serve would.
     */
    private static class NoAdsLoader implements AdsLoader {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();
        private final List<AdsLoadedListener> loadedListeners = new ArrayList<>();

        @Override
        public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
            errorListeners.add(listener);
        }

        @Override
        public void addAdsLoadedListener(AdsLoadedListener listener) {
            loadedListeners.add(listener);
        }

        @Override
        public void requestAds(AdsRequest request) {
            final AdError error = new AdError("No ad loaded for " + request.getAdTagUrl() + ": no ad service in this build");
            Log.v("IMA", error.getMessage());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A release() after the request drops the answer.
                    for (AdErrorEvent.AdErrorListener listener : new ArrayList<>(errorListeners)) {
                        listener.onAdError(() -> error);
                    }
                }
            });
        }

        @Override
        public void release() {
            errorListeners.clear();
            loadedListeners.clear();
        }
    }
}
