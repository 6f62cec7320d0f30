package com.zennenix.sdk.core.services;

import com.zennenix.sdk.core.support.GeofenceService;

/**
 * Members injector of GeofenceIntentService, written the way Dagger generates one.
 */
public final class GeofenceIntentService_MembersInjector {
  private GeofenceIntentService_MembersInjector() {}

  public static void injectGeofenceService(GeofenceIntentService instance, GeofenceService geofenceService) {
    instance.geofenceService = geofenceService;
  }
}
