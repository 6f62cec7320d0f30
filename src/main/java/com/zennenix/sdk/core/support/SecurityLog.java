/*
 * Logging helpers that prefix each tag with a fixed string. Only error writes to Log.e, and trace
 * has an empty body.
 */
package com.zennenix.sdk.core.support;

import android.util.Log;

public class SecurityLog {

    public static String withTag(String tag) {
        return "SecurityComp10200302: " + tag;
    }

    public static void error(String tag, String message) {
        Log.e(withTag(tag), message);
    }

    // Builds the tag only; nothing is logged.
    public static void debug(String tag, String message) {
        withTag(tag);
    }

    public static void trace(String tag, String message) {
    }
}
