/*
 * Checks the active network and picks the store platform. isHuaweiDevice is true only when the
 * maker is Huawei and Google Play services are not available.
 */
package com.zennenix.sdk.core.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Network and store-platform checks: the Google store path needs Google Play services, a Huawei
 * device without them uses the Huawei store.
 */
public class ConnectivityUtils {

    /**
     * A missing ConnectivityManager counts as offline.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null info, which is read as not connected.
        return info != null && info.isConnected();
    }

    public static boolean isGmsAvailable(Context context) {
        // Any result other than SUCCESS, such as an update being required, counts as unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static boolean isHuaweiDevice(Context context) {
        // The manufacturer match ignores case, so both "HUAWEI" and "Huawei" match.
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) && !isGmsAvailable(context);
    }
}
