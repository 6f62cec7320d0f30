/*
 * Static façade over the Zennenix.INSTANCE core: each getter, setter and action forwards directly
 * to the matching core method, so no SDK state lives in this class. Methods with non-null
 * parameters check them first, so a null argument fails before the core is reached. The four start
 * overloads all reach the same two-argument core start, passing null for whichever of user and
 * callback the caller leaves out. onRequestPermissionsResult filters permission results so the
 * core only hears of a granted fine-location permission.
 */
package com.zennenix.sdk;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.Keep;

import com.zennenix.sdk.core.Zennenix;
import com.zennenix.sdk.core.models.ApplicationUser;
import com.zennenix.sdk.core.models.OnCampaignDisplayed;
import com.zennenix.sdk.core.models.OnCampaignNotificationReceived;
import com.zennenix.sdk.core.models.OnSdkStartCompleted;
import com.zennenix.sdk.core.models.SdkConfiguration;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ZennenixSdk {
  public static final ZennenixSdk INSTANCE;
  static {
    ZennenixSdk instance = new ZennenixSdk();
    INSTANCE = instance;
  }

  /**
   * Empty and returns nothing, like the other methods here whose names end in $annotations.
   */
  public static void adsEnabled$annotations() {
  }

  public static final boolean getAdsEnabled() {
    return Zennenix.INSTANCE.getAdsEnabled();
  }

  public static void onCampaignDisplayed$annotations() {
  }

  public static final OnCampaignDisplayed getOnCampaignDisplayed() {
    return Zennenix.INSTANCE.getOnCampaignDisplayed();
  }

  public static void onCampaignNotificationReceived$annotations() {
  }

  public static final OnCampaignNotificationReceived getOnCampaignNotificationReceived() {
    return Zennenix.INSTANCE.getOnCampaignNotificationReceived();
  }

  public static void onSdkStartCompleted$annotations() {
  }

  public static final OnSdkStartCompleted getOnSdkStartCompleted() {
    return Zennenix.INSTANCE.getOnSdkStartCompleted();
  }

  /**
   * Forwards with no SdkConfiguration at all; the two-argument overload below checks its
   * configuration for null and passes it through.
   */
  public static final void configure(Application application) {
    Intrinsics.checkNotNullParameter(application, "application");
    Zennenix.INSTANCE.configure(application);
  }

  public static final void configure(Application application, SdkConfiguration configuration) {
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(configuration, "configuration");
    Zennenix.INSTANCE.configure(application, configuration);
  }

  public static final boolean isZennenixNotificationIntent(Intent intent) {
    Intrinsics.checkNotNullParameter(intent, "intent");
    return Zennenix.INSTANCE.isZennenixNotificationIntent(intent);
  }

  /**
   * Walks the permission array and calls the core once for each index where fine location was
   * requested and its result is 0, the platform's granted code. For example, permissions [COARSE,
   * FINE] with results [0, 0] make one call, at index 1. Results [0] alone make no call, because
   * the length guard skips index 1 instead of reading past the end. A granted FINE entry listed
   * twice makes two calls.
   */
  public static final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    Intrinsics.checkNotNullParameter(permissions, "permissions");
    Intrinsics.checkNotNullParameter(grantResults, "grantResults");
    String[] requested = permissions;
    int count = permissions.length;
    for (int index = 0; index < count; ++index) {
      String it = requested[index];
      // the grant result at the same index belongs to this permission
      if (Intrinsics.areEqual(it, "android.permission.ACCESS_FINE_LOCATION") && grantResults.length > index && grantResults[index] == 0) {
        Zennenix.INSTANCE.onLocationPermissionGranted();
      }
    }
  }

  public static final void restart() {
    Zennenix.INSTANCE.restart();
  }

  public static final void setAdsEnabled(boolean value) {
    Zennenix.INSTANCE.setAdsEnabled(value);
  }

  public static final void setOnCampaignDisplayed(OnCampaignDisplayed value) {
    Zennenix.INSTANCE.setOnCampaignDisplayed(value);
  }

  public static final void setOnCampaignNotificationReceived(OnCampaignNotificationReceived value) {
    Zennenix.INSTANCE.setOnCampaignNotificationReceived(value);
  }

  public static final void setOnSdkStartCompleted(OnSdkStartCompleted value) {
    Zennenix.INSTANCE.setOnSdkStartCompleted(value);
  }

  /**
   * Starts with neither user nor callback, so the core receives null for both.
   */
  public static final void start() {
    Zennenix.INSTANCE.start(null, null);
  }

  public static final void start(ApplicationUser applicationUser) {
    Intrinsics.checkNotNullParameter(applicationUser, "applicationUser");
    Zennenix.INSTANCE.start(applicationUser, null);
  }

  public static final void start(ApplicationUser applicationUser, OnSdkStartCompleted callback) {
    Intrinsics.checkNotNullParameter(applicationUser, "applicationUser");
    Intrinsics.checkNotNullParameter(callback, "callback");
    Zennenix.INSTANCE.start(applicationUser, callback);
  }

  public static final void start(OnSdkStartCompleted callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    Zennenix.INSTANCE.start(null, callback);
  }

  public static final void stop() {
    Zennenix.INSTANCE.stop();
  }
}
