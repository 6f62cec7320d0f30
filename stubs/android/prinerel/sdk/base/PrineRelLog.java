// Stand-in for the prinerel ad mediation SDK (prinerel.sdk), which no registry serves.
package prinerel.sdk.base;

import android.util.Log;

/**
 * The SDK's log.
 */
public final class PrineRelLog {

    private static final String TAG = "PrineRel";

    private PrineRelLog() {
    }

    public static void v(String message) {
        Log.v(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void allError(String message, Exception e) {
        Log.e(TAG, message, e);
    }
}
