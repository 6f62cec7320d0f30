// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics), which no registry serves
// at a 2020-2021 version (Maven Central does not have com.google.firebase:firebase-crashlytics).
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Crash reporting. Custom keys are kept to describe the state of the app in a crash report; this
 * build has no crash report backend, so they are kept in memory and written to the log.
 */
public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new ConcurrentHashMap<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value == null ? "" : value);
        Log.d("FirebaseCrashlytics", "custom keys " + customKeys);
    }

    /** A non-fatal exception: written to the log with the custom keys. */
    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "non-fatal exception, custom keys " + customKeys, throwable);
    }
}
