/*
 * Fills the fields of SdkService and LocationService objects that already exist, using values read
 * from an ApplicationComponent. Each inject call hands the instance to a private helper. The
 * helper reads every dependency from the application component, throws NullPointerException if one
 * is null, and passes it to the matching members injector. This component keeps no state beyond
 * the application component, so services receive the instances that component caches.
 */
package com.zennenix.sdk.core.di.component;

import com.zennenix.sdk.core.services.LocationService;
import com.zennenix.sdk.core.services.LocationService_MembersInjector;
import com.zennenix.sdk.core.services.SdkService;
import com.zennenix.sdk.core.services.SdkService_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBaseComponent implements BaseComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerBaseComponent(ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SdkService service) {
    injectSdkService(service);
  }

  @Override
  public void inject(LocationService service) {
    injectLocationService(service);
  }

  /**
   * Fields are set in this order: context, prefs, gson, then the location service. If an accessor
   * returns null, the method stops partway through and leaves the earlier fields set. Reading
   * locationService() may create that singleton on first use.
   */
  private SdkService injectSdkService(SdkService instance) {
    SdkService_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
    SdkService_MembersInjector.injectPrefs(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.sharedPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    SdkService_MembersInjector.injectGson(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    SdkService_MembersInjector.injectLocationService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.locationService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only context and prefs are injected here; LocationService receives no Gson and no other
   * service.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationService_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
    LocationService_MembersInjector.injectPrefs(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.sharedPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationComponent was never set.
     */
    public BaseComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBaseComponent(applicationComponent);
    }
  }
}
