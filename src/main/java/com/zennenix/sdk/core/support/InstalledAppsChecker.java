/*
 * Reports which of a fixed set of Android packages are on the device, as flags in a
 * SendInstalledAppsInfoRequest.InstalledApps object, and limits how often that report is built.
 * isInstalledAppsDue reads the last collection time from PreferenceStore2. collectInstalledApps
 * probes each package through isPackageInstalled, copies each result into the request object by
 * reflection, then stores the new time. The two methods share only the
 * "installedApps.lastSentTimestamp" preference key.
 */
package com.zennenix.sdk.core.support;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import go.tv.hadi.model.request.SendInstalledAppsInfoRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A Helper class for checking if the pre-configured app is installed
 */
public final class InstalledAppsChecker {


    /**
     * Keys must equal the names of public fields on InstalledApps, because collectInstalledApps
     * looks fields up by key; values are the package names probed.
     */
    public static final Map<String, String> APP_PACKAGE_NAMES = new HashMap<>();
    /**
     * Minimum time between two collections of the installed apps info
     */
    private static final long DATA_SENT_FREQUENCY = TimeUnit.DAYS.toMillis(7L);

    static {
        APP_PACKAGE_NAMES.put("tosla", "com.akode.tosla");
        APP_PACKAGE_NAMES.put("paycell", "com.turkcell.paycell");
        APP_PACKAGE_NAMES.put("fastpay", "com.intertech.mobilemoneytransfer.activity");
        APP_PACKAGE_NAMES.put("puhutv", "com.dogusdigital.puhutv");
        APP_PACKAGE_NAMES.put("netflix", "com.netflix.mediaclient");
        APP_PACKAGE_NAMES.put("blutv", "com.dsmart.blu.android");
        APP_PACKAGE_NAMES.put("exxen","com.exxen.android");
        APP_PACKAGE_NAMES.put("gain","com.trgain.mikrogain");
        APP_PACKAGE_NAMES.put("tvplus","com.turkcell.ott");
        APP_PACKAGE_NAMES.put("hepsiburada","com.pozitron.hepsiburada");
        APP_PACKAGE_NAMES.put("trendyol","trendyol.com");
        APP_PACKAGE_NAMES.put("millipiyango","tr.sisal.millipiyango");
        APP_PACKAGE_NAMES.put("mislicom","com.misli.androidNew");
        APP_PACKAGE_NAMES.put("marti","com.martitech.marti");
        APP_PACKAGE_NAMES.put("oynakazan","com.oynakazanapp.android");
        APP_PACKAGE_NAMES.put("bilgikulturyarismasi","com.snstu.bilgiyarismasigenelkultur");
        APP_PACKAGE_NAMES.put("udemy","com.udemy.android");
        APP_PACKAGE_NAMES.put("who","com.scorp.who");
        APP_PACKAGE_NAMES.put("bigo","sg.bigo.live");
        APP_PACKAGE_NAMES.put("livu","com.videochat.livu");
        APP_PACKAGE_NAMES.put("vodafonetv","tr.vodafone.app");
        APP_PACKAGE_NAMES.put("vodafoneyanimda","com.vodafone.selfservis");
        APP_PACKAGE_NAMES.put("getir", "com.getir");
        APP_PACKAGE_NAMES.put("migroshemen", "com.migroshemen");
        APP_PACKAGE_NAMES.put("scatterslots", "com.murka.scatterslots");
        APP_PACKAGE_NAMES.put("triviacrack", "com.etermax.preguntados.lite");



    }

    /**
     * Every map entry is probed on each call into a fresh InstalledApps, so a field whose key
     * cannot be set keeps whatever value InstalledApps starts it with.
     */
    public static SendInstalledAppsInfoRequest.InstalledApps collectInstalledApps(Context context) {
        PackageManager manager = context.getPackageManager();
        SendInstalledAppsInfoRequest.InstalledApps apps = new SendInstalledAppsInfoRequest.InstalledApps();

        for (Map.Entry<String, String> item : APP_PACKAGE_NAMES.entrySet()) {
            boolean packageInstalled = isPackageInstalled(item.getValue(), manager);

            try {
                // The map key is the name of the matching boolean field
                SendInstalledAppsInfoRequest.InstalledApps.class
                        .getField(item.getKey())
                        .set(apps, packageInstalled);
            } catch (Exception exp) {
                // A missing field, or one of a type that cannot take the boolean, is only logged
                // and reported; the loop goes on with the next entry.
                DebugLogger.logException(exp);
                FirebaseCrashlytics.getInstance().recordException(exp);
            }

        }

        // Stamped when the data is collected, not when it is delivered, so the seven-day wait in
        // isInstalledAppsDue starts as soon as this method returns.
        PreferenceStore2.getInstance(context).putLong("installedApps.lastSentTimestamp", System.currentTimeMillis());

        return apps;
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // Flags 0 request no extra detail; only whether the lookup succeeds matters, and
            // NameNotFoundException is read as the package being absent.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException exp) {
            return false;
        }
    }

    public static boolean isInstalledAppsDue(Context context) {
        long lastMs = PreferenceStore2.getInstance(context).getLong("installedApps.lastSentTimestamp", 0L);
        // With no stored time, the default 0 makes the difference the whole current epoch time, so
        // the first check is true. Exactly 604,800,000 ms after the last stamp is not yet due,
        // because the comparison is strict.
        return (System.currentTimeMillis() - lastMs) > DATA_SENT_FREQUENCY;
    }
}
