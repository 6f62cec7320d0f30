/*
 * Creates the ZennenixApiClient by passing a Retrofit from its provider to
 * NetworkModule.provideZennenixApiClient, and throws NullPointerException on a null result.
 * Calling get() resolves Retrofit first, which may in turn build Gson and OkHttpClient.
 */
package com.zennenix.sdk.core.di.module;

import com.zennenix.sdk.core.clients.ZennenixApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideZennenixApiClientFactory implements Factory<ZennenixApiClient> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideZennenixApiClientFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ZennenixApiClient get() {
    // Retrofit is fetched on every call; whether it is reused depends on the provider passed to
    // create, which the component wraps in DoubleCheck.
    return provideZennenixApiClient(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideZennenixApiClientFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideZennenixApiClientFactory(module, retrofitProvider);
  }

  public static ZennenixApiClient provideZennenixApiClient(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideZennenixApiClient(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
