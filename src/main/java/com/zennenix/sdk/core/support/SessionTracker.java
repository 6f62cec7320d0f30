package com.zennenix.sdk.core.support;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Times how long each screen stays in the foreground: start marks a screen as active, and stop
 * logs how long it was.
 */
public class SessionTracker {

    private static final Map<String, Long> startTimes = new HashMap<>();

    public static synchronized void start(Context context, String screenName) {
        startTimes.put(screenName, SystemClock.elapsedRealtime());
    }

    /**
     * A screen that was not started logs nothing.
     */
    public static synchronized void stop(Context context, String screenName) {
        Long startTime = startTimes.remove(screenName);
        if (startTime != null) {
            DebugLogger.d("SessionTracker", screenName + " session: "
                    + (SystemClock.elapsedRealtime() - startTime) + " ms");
        }
    }
}
