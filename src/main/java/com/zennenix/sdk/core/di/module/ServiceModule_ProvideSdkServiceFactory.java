/*
 * Creates SdkService by resolving a ZennenixApiClient from its provider and passing it to
 * ServiceModule.provideSdkService, throwing NullPointerException on a null result. The API client
 * provider sits at the end of the Retrofit chain, so resolving it here can lead to Retrofit, Gson
 * and OkHttpClient being constructed.
 */
package com.zennenix.sdk.core.di.module;

import com.zennenix.sdk.core.clients.ZennenixApiClient;
import com.zennenix.sdk.core.services.SdkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideSdkServiceFactory implements Factory<SdkService> {
  private final ServiceModule module;

  private final Provider<ZennenixApiClient> zennenixApiClientProvider;

  public ServiceModule_ProvideSdkServiceFactory(
      ServiceModule module, Provider<ZennenixApiClient> zennenixApiClientProvider) {
    this.module = module;
    this.zennenixApiClientProvider = zennenixApiClientProvider;
  }

  @Override
  public SdkService get() {
    // The client is resolved before the module method runs, so a failure anywhere in the network
    // chain surfaces from this call.
    return provideSdkService(module, zennenixApiClientProvider.get());
  }

  public static ServiceModule_ProvideSdkServiceFactory create(
      ServiceModule module, Provider<ZennenixApiClient> zennenixApiClientProvider) {
    return new ServiceModule_ProvideSdkServiceFactory(module, zennenixApiClientProvider);
  }

  /**
   * This static form receives the client directly, so it looks up no provider.
   */
  public static SdkService provideSdkService(ServiceModule instance, ZennenixApiClient zennenixApiClient) {
    return Preconditions.checkNotNull(
        instance.provideSdkService(zennenixApiClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
