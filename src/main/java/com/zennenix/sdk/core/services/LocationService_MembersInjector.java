package com.zennenix.sdk.core.services;

import android.content.Context;

import com.zennenix.sdk.core.support.TypedPreferences;

/**
 * Members injector of LocationService, written the way Dagger generates one.
 */
public final class LocationService_MembersInjector {
  private LocationService_MembersInjector() {}

  public static void injectContext(LocationService instance, Context context) {
    instance.context = context;
  }

  public static void injectPrefs(LocationService instance, TypedPreferences prefs) {
    instance.prefs = prefs;
  }
}
