/*
 * Builds the services by hand. Each provide method takes its dependencies as parameters and
 * returns a newly constructed instance, and nothing is cached here. The parameters form a
 * dependency graph that the caller must satisfy in order. Gson feeds HttpService, and
 * LocationService feeds StateDiscoveryService. Those two, with the API client, feed
 * ViewCollectionNotifier and CampaignService. The content, geofence and wifi services build on
 * them, until provideServiceContainer assembles an SdkStarter from all of them.
 */
package com.zennenix.sdk.core.support;

import android.content.Context;

import com.zennenix.sdk.core.clients.ZennenixApiClient;
import com.zennenix.sdk.core.services.GeofenceIntentService;
import com.zennenix.sdk.core.services.LocationService;
import com.google.gson.Gson;

public final class ServiceModule {

    /**
     * Features depends only on the preferences, so it can be created before any network or
     * location service.
     */
    public final Features provideFeatures(TypedPreferences prefs) {
        return new Features(prefs);
    }

    /**
     * Returns a ViewCollectionNotifier. provideContentInteractionHandler needs this instance, so
     * it must be built first.
     */
    public final ViewCollectionNotifier provideStateService(ZennenixApiClient zennenixApiClient, HttpService httpService, StateDiscoveryService stateDiscoveryService) {
        return new ViewCollectionNotifier(zennenixApiClient, httpService, stateDiscoveryService);
    }

    public final HttpService provideHttpService(Gson gson) {
        return new HttpService(gson);
    }

    /**
     * Needs a LocationService, so provideLocationService has to run before this.
     */
    public final StateDiscoveryService provideStateDiscoveryService(Context context, TypedPreferences prefs, LocationService locationService) {
        return new StateDiscoveryService(context, prefs, locationService);
    }

    /**
     * Must come last: its wifiService argument already depends on geofenceService, which in turn
     * depends on campaignContentService.
     */
    public final SdkStarter provideServiceContainer(ZennenixApiClient zennenixApiClient, Context context, TypedPreferences prefs,
                                                           Features features, HttpService httpService,
                                                           StateDiscoveryService stateDiscoveryService,
                                                           LocationService locationService,
                                                           CampaignContentService campaignContentService,
                                                           GeofenceService geofenceService, WifiService wifiService) {

        return new SdkStarter(zennenixApiClient, context, prefs, features, httpService, stateDiscoveryService, locationService, campaignContentService, geofenceService,wifiService);
    }

    public final LocationService provideLocationService(Context context, TypedPreferences prefs) {
        return new LocationService(context, prefs);
    }

    public final GeofenceService provideGeofenceService(ZennenixApiClient zennenixApiClient, Context context, Gson gson, TypedPreferences prefs,
                                                               Features features, HttpService httpService,
                                                               StateDiscoveryService stateDiscoveryService,
                                                               LocationService locationService,
                                                               CampaignContentService campaignContentService) {
        return new GeofenceService(zennenixApiClient, context, gson, prefs, features, httpService, stateDiscoveryService, locationService, campaignContentService);
    }

    /**
     * The only provider with no dependencies. Each call returns a separate GeofenceIntentService.
     */
    public final GeofenceIntentService provideGeofenceIntentService() {
        return new GeofenceIntentService();
    }

    public final CampaignService provideCampaignService(ZennenixApiClient zennenixApiClient, HttpService httpService, StateDiscoveryService stateDiscoveryService) {

        return new CampaignService(zennenixApiClient, httpService, stateDiscoveryService);
    }

    /**
     * Requires a built GeofenceService, so the geofence service is created before the wifi
     * service.
     */
    public final WifiService provideWifiService(ZennenixApiClient zennenixApiClient, Context context, TypedPreferences prefs,
                                          Features features, HttpService httpService,
                                          StateDiscoveryService stateDiscoveryService,
                                          LocationService locationService,
                                          CampaignContentService campaignContentService,
                                          GeofenceService geofenceService) {
        return new WifiService(zennenixApiClient, context, prefs, features, httpService, stateDiscoveryService, campaignContentService, geofenceService);
    }

    public final ContentInteractionHandler provideContentInteractionHandler(ZennenixApiClient zennenixApiClient, ViewCollectionNotifier viewCollectionContentService) {
        return new ContentInteractionHandler(zennenixApiClient, viewCollectionContentService);
    }

    /**
     * Order matters here. For example: CampaignService, then ContentInteractionHandler, then
     * NotificationRenderer, and only then CampaignContentService, which needs all three.
     */
    public final CampaignContentService provideCampaignContentService(Context context, CampaignService campaignService, ContentInteractionHandler contentInteractionHandler, NotificationRenderer notificationContentService) {
        return new CampaignContentService(context, campaignService, contentInteractionHandler, notificationContentService);
    }

    /**
     * The renderer takes the handler, but the handler does not take the renderer, so the two can
     * be built one after the other without a cycle.
     */
    public final NotificationRenderer provideNotificationContentService(Context context, Features features, CampaignService campaignService, ContentInteractionHandler contentInteractionHandler) {
        return new NotificationRenderer(context, features, campaignService, contentInteractionHandler);
    }
}
