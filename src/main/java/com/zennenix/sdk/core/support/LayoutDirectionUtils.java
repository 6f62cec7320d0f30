/*
 * Reports whether the context's configuration lays views out right to left; a null context gives
 * false.
 */
package com.zennenix.sdk.core.support;

import android.content.Context;
import android.view.View;

public class LayoutDirectionUtils {
    public static boolean isRtl(Context context) {
        return context != null
                && (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
    }
}
