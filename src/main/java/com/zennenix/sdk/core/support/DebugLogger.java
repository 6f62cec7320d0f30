package com.zennenix.sdk.core.support;

import android.util.Log;

/**
 * Logcat helpers used across the app. Messages without their own tag go under "HADI".
 */
public class DebugLogger {

    public static final String TAG = "HADI";

    /**
     * Any value is logged through String.valueOf, so numbers and null are accepted.
     */
    public static void d(String tag, Object value) {
        Log.d(tag, String.valueOf(value));
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
