/*
 * Wraps ServiceModule.provideLocationService as a Factory whose only input is the module. Each
 * get() calls the module again and throws NullPointerException on null. The component's
 * DoubleCheck wrapper is what makes LocationService a single shared instance.
 */
package com.zennenix.sdk.core.di.module;

import com.zennenix.sdk.core.services.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideLocationServiceFactory
    implements Factory<LocationService> {
  private final ServiceModule module;

  public ServiceModule_ProvideLocationServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public LocationService get() {
    return provideLocationService(module);
  }

  public static ServiceModule_ProvideLocationServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideLocationServiceFactory(module);
  }

  public static LocationService provideLocationService(ServiceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLocationService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
