/*
 * Static helpers that start Android activities: the store page for this app, a web URL, an SMS
 * draft, another installed app, and this app's system settings screen. Each helper builds an
 * Intent and starts it from the given Context or Activity. The store and launch helpers first try
 * a direct target, then fall back to a web URL when that target can't be opened.
 */
package com.zennenix.sdk.core.support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import go.tv.hadi.R;

public class AppNavigator {

    public static void openAppStore(Context context) {
        String appPackageName;
        Uri uri;
        if (ConnectivityUtils.isHuaweiDevice(context)) {
            appPackageName = "appmarket://details?id=" + context.getPackageName();
            uri = Uri.parse(appPackageName);
        } else {
            appPackageName = "market://details?id=" + context.getPackageName();
            uri = Uri.parse(appPackageName);
        }
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // no store app could be opened, so open the store page in the browser
            Uri uriObj;
            String urlLink;
            // The Huawei web link is built from a string resource, while the Play link uses the
            // package name; this second startActivity has no catch of its own.
            if (ConnectivityUtils.isHuaweiDevice(context)) {
                urlLink = "https://appgallery.cloud.huawei.com/marketshare/app/C"+context.getString(R.string.app_name_for_rate);
                uriObj = Uri.parse(urlLink);
            } else {
                urlLink= "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                uriObj = Uri.parse(urlLink);
            }
            context.startActivity(new Intent(Intent.ACTION_VIEW, uriObj));
        }
    }

    public static void openUrl(Context context, String url) {
        // A null or empty url does nothing.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }

    }

    public static void sendSms(Activity activity, String phoneNumber, String text) {
        // The number goes into the "sms:" URI and the draft text into the "sms_body" extra.
        Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + phoneNumber));
        smsIntent.putExtra("sms_body", text);
        activity.startActivity(smsIntent);
    }

    public static void launchApp(Activity activity, String packageName, String fallbackUrl) {
        try {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                activity.startActivity(intent);
            } else {
                // Throwing here sends the no-launch-intent case into the same fallback as the
                // catch, which opens fallbackUrl with ACTION_VIEW.
                throw new PackageManager.NameNotFoundException();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
            activity.startActivity(intent);
        }
    }

    public static void openAppSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // The settings screen returns to the activity's onActivityResult with this requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
