/*
 * Hosts a Google IMA ad in a bare FrameLayout. The caller sets the tag url and listener before the
 * view is created. onViewCreated then builds a display container over that view and an AdsLoader,
 * and sends one AdsRequest. When the loader delivers an AdsManager, the fragment registers itself
 * for its errors and events and initializes it. The LOADED event starts playback, and pause,
 * resume and completion events go to the listener. release, also run from onDestroy, tears down
 * both objects.
 */
package com.zennenix.sdk.core.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

/**
 * Plays the VAST video ad whose tag url the game socket sends (GOOGLE_IMA) over the live stream.
 * The listener hears when the ad takes over the screen and when it is over; a failed ad also
 * counts as over.
 */
public class ImaFragment extends Fragment implements AdErrorEvent.AdErrorListener, AdEvent.AdEventListener {

    public interface Listener {
        void onAdStarted();

        void onAdFinished();
    }

    /**
     * Read only in onViewCreated, so a url set later has no effect on the request already sent.
     */
    public String adTagUrl;
    public Listener listener;
    public AdsLoader adsLoader;
    /**
     * Null until the loader reports success and null again after release. onAdEvent runs only
     * through the listener added to this manager, so the manager is set whenever LOADED arrives.
     */
    public AdsManager adsManager;

    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /**
     * The ad is requested once the view that shows it exists.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImaSdkFactory sdkFactory = ImaSdkFactory.getInstance();
        AdDisplayContainer adDisplayContainer = sdkFactory.createAdDisplayContainer();
        adDisplayContainer.setAdContainer((ViewGroup) view);

        adsLoader = sdkFactory.createAdsLoader(requireContext(), sdkFactory.createImaSdkSettings(), adDisplayContainer);
        adsLoader.addAdErrorListener(this);
        adsLoader.addAdsLoadedListener(new AdsLoader.AdsLoadedListener() {
            @Override
            public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
                adsManager = event.getAdsManager();
                // The fragment listens for errors on both the loader and the manager, so a failure
                // while loading or while playing ends with onAdFinished.
                adsManager.addAdErrorListener(ImaFragment.this);
                adsManager.addAdEventListener(ImaFragment.this);
                // init only prepares the ad; playback starts when the LOADED event reaches
                // onAdEvent.
                adsManager.init();
            }
        });

        AdsRequest request = sdkFactory.createAdsRequest();
        request.setAdTagUrl(adTagUrl);
        adsLoader.requestAds(request);
    }

    @Override
    public void onAdEvent(AdEvent event) {
        switch (event.getType()) {
            case LOADED:
                adsManager.start();
                break;
            case CONTENT_PAUSE_REQUESTED:
                if (listener != null) {
                    listener.onAdStarted();
                }
                break;
            // Either event reports the end, so a listener can get onAdFinished once for each of
            // them during the same ad.
            case CONTENT_RESUME_REQUESTED:
            case ALL_ADS_COMPLETED:
                if (listener != null) {
                    listener.onAdFinished();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdError(AdErrorEvent event) {
        DebugLogger.error("ImaFragment", event.getError().getMessage());
        if (listener != null) {
            listener.onAdFinished();
        }
    }

    /**
     * Stops the ad and frees the loader; nothing is reported afterwards.
     */
    public void release() {
        listener = null;
        if (adsManager != null) {
            adsManager.destroy();
            adsManager = null;
        }
        if (adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
        }
    }

    @Override
    public void onDestroy() {
        // release checks each object for null, so running it here after an earlier release does
        // nothing more.
        release();
        super.onDestroy();
    }
}
