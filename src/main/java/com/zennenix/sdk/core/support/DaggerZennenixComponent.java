/*
 * Fills fields of LocationService, GeofenceIntentService and NotificationActivity from an
 * ApplicationComponent. Each public inject method forwards to a private helper. The helper calls
 * the generated members injector once per field, passing the value of the matching component
 * method after a null check. The builder must receive an application component before build.
 */
package com.zennenix.sdk.core.support;

import com.zennenix.sdk.core.services.GeofenceIntentService;
import com.zennenix.sdk.core.services.GeofenceIntentService_MembersInjector;
import com.zennenix.sdk.core.services.LocationService;
import com.zennenix.sdk.core.services.LocationService_MembersInjector;
import com.zennenix.sdk.core.ui.activities.NotificationActivity;
import com.zennenix.sdk.core.ui.activities.NotificationActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds no providers of its own: every injected value comes from the application component, so
 * injected objects share its instances. ViewCollectionActivity reads that component through
 * getApplicationComponent.
 */
public final class DaggerZennenixComponent implements ZennenixComponent {
  /**
   * Set once in the constructor and never replaced. Each injection reads through it when inject is
   * called, so the first injection may trigger building part of the component's graph.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerZennenixComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public ApplicationComponent getApplicationComponent() {
    return applicationComponent;
  }

  @Override
  public void inject(LocationService service) {
    injectLocationService(service);
  }

  @Override
  public void inject(GeofenceIntentService service) {
    injectGeofenceIntentService(service);
  }

  @Override
  public void inject(NotificationActivity activity) {
    injectNotificationActivity(activity);
  }

  private LocationService injectLocationService(LocationService instance) {
    // Fields are set in order, context then prefs. A null from the component throws
    // NullPointerException and leaves the later fields unset.
    LocationService_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
    LocationService_MembersInjector.injectPrefs(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.preferencesProvider(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GeofenceIntentService injectGeofenceIntentService(GeofenceIntentService instance) {
    // With DaggerApplicationComponent behind it, the first request for the geofence service builds
    // nearly the whole graph, including the API client and the location and campaign content
    // services.
    GeofenceIntentService_MembersInjector.injectGeofenceService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.geofenceService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Three fields are set in order: campaign service, content interaction handler, then view
   * collection notifier. With DaggerApplicationComponent the handler was built with that same
   * notifier instance.
   */
  private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
    NotificationActivity_MembersInjector.injectCampaignService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.campaignService(),
            "Cannot return null from a non-@Nullable component method"));
    NotificationActivity_MembersInjector.injectContentInteractionHandler(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.contentInteractionHandler(),
            "Cannot return null from a non-@Nullable component method"));
    NotificationActivity_MembersInjector.injectViewCollectionNotifier(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.viewCollectionNotifier(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument throws NullPointerException at once, and leaving this unset makes build
      // throw IllegalStateException.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ZennenixComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerZennenixComponent(applicationComponent);
    }
  }
}
