package com.zennenix.sdk.core.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ContextChecks {

    /**
     * False for a null context and for an activity (or a context wrapping one) that is finishing
     * or destroyed, where an image load would fail. Any other context counts as alive.
     */
    public static boolean isAlive(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == null || base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
