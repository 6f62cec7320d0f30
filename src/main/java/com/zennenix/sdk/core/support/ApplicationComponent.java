package com.zennenix.sdk.core.support;

import android.content.Context;

import com.google.gson.Gson;

/**
 * The SDK's application-wide graph, built once per configure. ZennenixComponent takes its objects
 * from these methods.
 */
public interface ApplicationComponent {
  Context context();

  Gson gsonProvider();

  TypedPreferences preferencesProvider();

  SdkStarter sdkStarter();

  GeofenceService geofenceService();

  CampaignService campaignService();

  ContentInteractionHandler contentInteractionHandler();

  ViewCollectionNotifier viewCollectionNotifier();
}
