// Stand-in for the prinerel ad mediation SDK (prinerel.sdk), which no registry serves.
package prinerel.sdk.base;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

/**
 * The SDK: started once with a configuration, it holds the app context, the current activity,
 * the user id and the consent state that ad requests use. This build has no ad service behind
 * it, so ads never load (see PrineRelInterstitial).
 */
public class PrineRel {

    private static final PrineRel INSTANCE = new PrineRel();

    private PrineRelConfiguration configuration;
    private Context context;
    private WeakReference<Activity> activity = new WeakReference<>(null);
    /** The app's id of the user, for ad requests (which this build does not make). */
    private String userId;

    private PrineRel() {
    }

    public static PrineRel getInstance() {
        return INSTANCE;
    }

    public synchronized void init(PrineRelConfiguration configuration) {
        this.configuration = configuration;
        Activity starter = configuration.getActivity();
        context = starter.getApplicationContext();
        activity = new WeakReference<>(starter);
        PrineRelLog.v("init " + configuration.getAppId() + (configuration.isHuaweiApp() ? " (HUAWEI)" : ""));
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized PrineRelConfiguration getConfiguration() {
        return configuration;
    }

    public synchronized Context getContext() {
        return context;
    }

    public synchronized Activity getActivity() {
        return activity.get();
    }

    /** Whether an IAB TCF consent string is stored in the app's default preferences. */
    public synchronized boolean hasTCF() {
        return context != null && !TextUtils.isEmpty(
                PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_TCString", null));
    }

    public synchronized boolean isUserChild() {
        return configuration != null && configuration.isUserChild();
    }

    /** Whether video ads of the network start muted: they do while the media volume is off. */
    public synchronized boolean isSoundMuted(String network) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager == null || audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
    }
}
