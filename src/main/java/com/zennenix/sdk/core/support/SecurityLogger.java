/*
 * Thin wrappers over android.util.Log that put a fixed prefix on every tag. The error and warning
 * methods write to the log; logNoOp and logStub write nothing.
 */
package com.zennenix.sdk.core.support;

import android.util.Log;

public class SecurityLogger {
    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
        Log.e(SecurityLogger.tag(tag), message, throwable);
    }

    public static void logError(String tag, String message) {
        Log.e(SecurityLogger.tag(tag), message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(SecurityLogger.tag(tag), message);
    }

    public static void logNoOp(String tag, String message) {
    }
    public static void logStub(String tag, String message) {
        SecurityLogger.tag(tag);
    }
    public static String tag(String tag) {
        return "SecurityComp10200302: " + tag;
    }
}
