// Stand-in for the prinerel ad mediation SDK (prinerel.sdk), which no registry serves.
package prinerel.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.listener.PrineRelAdListener;

/**
 * A full-screen (interstitial or rewarded) ad for one ad unit. This build has no ad service, so
 * no ad ever loads: each refreshAd() reports onFail(NO_FILL) to the listener, on the main thread,
 * isLoaded() stays false and show() has nothing to show.
 */
public class PrineRelInterstitial {

    /** onFail code: no network had an ad for this ad unit. */
    private static final int NO_FILL = 400;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private PrineRelAdListener listener;
    private String ssvServer;
    private Hashtable<String, Object> ssvCustomData;

    public PrineRelInterstitial(Activity activity, String adUnitId, PrineRelAdListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /**
     * Starts loading an ad; the outcome comes through the listener.
     */
    public void refreshAd(boolean force) {
        final PrineRelAdListener current = listener;
        if (current == null) {
            return;
        }
        PrineRelLog.v("refreshAd " + adUnitId + ": no ad service in this build");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A destroy() after the request drops the answer.
                if (listener == current) {
                    current.onFail(NO_FILL);
                }
            }
        });
    }

    /** Whether an ad is loaded and can be shown; never, in this build. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
        PrineRelLog.v("show " + adUnitId + ": no ad is loaded");
    }

    /** Stops this ad: answers to earlier requests are no longer reported. */
    public void destroy() {
        listener = null;
    }

    /** The server that verifies rewards (server-side verification). */
    public void setSSVServer(String server) {
        ssvServer = server;
    }

    /** Data sent with the reward verification. */
    public void setSSVCustomData(Hashtable<String, Object> customData) {
        ssvCustomData = customData;
    }
}
