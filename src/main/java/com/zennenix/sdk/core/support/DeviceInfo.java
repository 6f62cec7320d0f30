package com.zennenix.sdk.core.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import go.tv.hadi.App;

import java.util.Locale;

/**
 * Device and app identity sent with the auth requests and logs.
 */
public class DeviceInfo {

    public static String deviceId;

    /**
     * Reads the device id once at start, so every later request sends the same value.
     */
    public static void init(Context context) {
        deviceId = readDeviceId(context);
    }

    public static String getDeviceId(Context context) {
        if (deviceId == null) {
            deviceId = readDeviceId(context);
        }
        return deviceId;
    }

    @SuppressLint("HardwareIds")
    public static String readDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns 0 when the app's own package cannot be read.
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            DebugLogger.logException(e);
            return 0;
        }
    }

    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    /**
     * Empty when the device has no telephony service.
     */
    public static String getCarrierName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null || manager.getNetworkOperatorName() == null) {
            return "";
        }
        return manager.getNetworkOperatorName();
    }

    /**
     * The upper-case ISO code of the SIM's country, else of the network's. Empty when neither is
     * known.
     */
    public static String getCurrentCountryIsoCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return "";
        }
        String country = manager.getSimCountryIso();
        if (country == null || country.isEmpty()) {
            country = manager.getNetworkCountryIso();
        }
        return country == null ? "" : country.toUpperCase(Locale.ENGLISH);
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Reads the Google advertising id off the main thread and hands it to the App. Without Google
     * Play services the id stays unset.
     */
    public static class AdvertisingIdTask extends AsyncTask<Context, Void, String> {

        @Override
        public String doInBackground(Context... contexts) {
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(contexts[0]);
                return info.getId();
            } catch (Exception e) {
                DebugLogger.logWarning("DeviceInfo", "No advertising id: " + e.getMessage());
                return null;
            }
        }

        @Override
        public void onPostExecute(String advertisingId) {
            if (advertisingId != null && App.getInstance() != null) {
                App.getInstance().setAdvertisingId(advertisingId);
            }
        }
    }
}
