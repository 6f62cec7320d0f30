// Stand-in for the support library's ViewCompat (com.android.support:support-compat), only what
// SwipeLayout 1.2.0 calls; each call goes on to androidx.core.view.ViewCompat, as the Jetifier's
// mapping would point it.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static int getLayoutDirection(View view) {
        return androidx.core.view.ViewCompat.getLayoutDirection(view);
    }

    public static void postInvalidateOnAnimation(View view) {
        androidx.core.view.ViewCompat.postInvalidateOnAnimation(view);
    }
}
