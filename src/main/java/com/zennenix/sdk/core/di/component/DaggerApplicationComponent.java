/*
 * Builds the SDK's shared object graph and returns the same instance of each object on every call.
 * Builder.build checks that an ApplicationModule and a NetworkModule were supplied and creates a
 * default ServiceModule if none was given. The constructor then runs initialize, which wraps every
 * module factory in DoubleCheck, so each object is created on its first get() and cached after
 * that. Providers are chained: Retrofit draws on the cached Gson and OkHttpClient, the API client
 * draws on Retrofit, and SdkService draws on the API client. Each accessor method just calls get()
 * on its matching provider.
 */
package com.zennenix.sdk.core.di.component;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.zennenix.sdk.core.clients.ZennenixApiClient;
import com.zennenix.sdk.core.di.module.ApplicationModule;
import com.zennenix.sdk.core.di.module.ApplicationModule_ProvideApplicationFactory;
import com.zennenix.sdk.core.di.module.ApplicationModule_ProvideContextFactory;
import com.zennenix.sdk.core.di.module.ApplicationModule_ProvideGsonFactory;
import com.zennenix.sdk.core.di.module.ApplicationModule_ProvideResourcesFactory;
import com.zennenix.sdk.core.di.module.ApplicationModule_ProvideSharedPreferencesFactory;
import com.zennenix.sdk.core.di.module.NetworkModule;
import com.zennenix.sdk.core.di.module.NetworkModule_ProvideZennenixApiClientFactory;
import com.zennenix.sdk.core.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.zennenix.sdk.core.di.module.NetworkModule_ProvideRetrofitFactory;
import com.zennenix.sdk.core.di.module.ServiceModule;
import com.zennenix.sdk.core.di.module.ServiceModule_ProvideLocationServiceFactory;
import com.zennenix.sdk.core.di.module.ServiceModule_ProvideSdkServiceFactory;
import com.zennenix.sdk.core.embedded.cryptoprefs.CryptoPrefs;
import com.zennenix.sdk.core.services.LocationService;
import com.zennenix.sdk.core.services.SdkService;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each provider field is assigned once in initialize and is non-null from the end of
   * construction onward; every one of them caches its first result.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<CryptoPrefs> provideSharedPreferencesProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ZennenixApiClient> provideZennenixApiClientProvider;

  private Provider<SdkService> provideSdkServiceProvider;

  private Provider<LocationService> provideLocationServiceProvider;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * checked the required modules.
   */
  private DaggerApplicationComponent(
      ApplicationModule applicationModuleParam,
      NetworkModule networkModuleParam,
      ServiceModule serviceModuleParam) {

    initialize(applicationModuleParam, networkModuleParam, serviceModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: a provider has to be assigned before any later factory takes it as an
   * argument. For example, provideGsonProvider and provideOkHttpClientProvider must be set before
   * provideRetrofitProvider. Passing a field that was still unassigned would give that factory
   * null. No module method runs during this step; each object is created only on the first get().
   */
  private void initialize(
      final ApplicationModule applicationModuleParam,
      final NetworkModule networkModuleParam,
      final ServiceModule serviceModuleParam) {
    this.provideContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam));
    this.provideApplicationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam));
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSharedPreferencesFactory.create(applicationModuleParam));
    this.provideGsonProvider =
        DoubleCheck.provider(ApplicationModule_ProvideGsonFactory.create(applicationModuleParam));
    this.provideResourcesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideResourcesFactory.create(applicationModuleParam));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam));
    // Because Retrofit is built from the cached Gson and OkHttpClient providers, every user of
    // Retrofit shares those two instances.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                networkModuleParam, provideGsonProvider, provideOkHttpClientProvider));
    this.provideZennenixApiClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideZennenixApiClientFactory.create(
                networkModuleParam, provideRetrofitProvider));
    this.provideSdkServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideSdkServiceFactory.create(
                serviceModuleParam, provideZennenixApiClientProvider));
    // LocationService depends only on its module, so getting it never builds the network chain.
    this.provideLocationServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideLocationServiceFactory.create(serviceModuleParam));
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public Application app() {
    return provideApplicationProvider.get();
  }

  @Override
  public CryptoPrefs sharedPreferences() {
    return provideSharedPreferencesProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override
  public Resources resources() {
    return provideResourcesProvider.get();
  }

  /**
   * The first call may build OkHttpClient, Retrofit and ZennenixApiClient as a side effect.
   */
  @Override
  public SdkService sdkService() {
    return provideSdkServiceProvider.get();
  }

  @Override
  public LocationService locationService() {
    return provideLocationServiceProvider.get();
  }

  /**
   * Collects module instances before build. Each setter throws NullPointerException on null, and
   * calling a setter again replaces the module it stored earlier.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private ServiceModule serviceModule;

    private Builder() {}

    public Builder applicationModule(ApplicationModule applicationModuleParam) {
      this.applicationModule = Preconditions.checkNotNull(applicationModuleParam);
      return this;
    }

    public Builder networkModule(NetworkModule networkModuleParam) {
      this.networkModule = Preconditions.checkNotNull(networkModuleParam);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModuleParam) {
      this.serviceModule = Preconditions.checkNotNull(serviceModuleParam);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationModule or networkModule was never set.
     * ServiceModule is optional, and a new one is built with its no-argument constructor when it
     * is missing.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      return new DaggerApplicationComponent(applicationModule, networkModule, serviceModule);
    }
  }
}
