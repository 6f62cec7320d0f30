// Stand-in for the support library's GravityCompat (com.android.support:support-compat), only what
// SwipeLayout 1.2.0 calls; the call goes on to androidx.core.view.GravityCompat, as the Jetifier's
// mapping would point it.
package android.support.v4.view;

public class GravityCompat {

    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        return androidx.core.view.GravityCompat.getAbsoluteGravity(gravity, layoutDirection);
    }
}
