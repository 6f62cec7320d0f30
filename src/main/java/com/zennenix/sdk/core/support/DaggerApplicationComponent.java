/*
 * Builds and hands out the SDK's shared objects from three modules: context, preferences, Gson,
 * the HTTP stack and the chain of services. initialize, run from the constructor, gives each
 * binding a numbered SwitchingProvider. Its get maps the number to one module call and asks the
 * other providers for that call's arguments, so asking for one object builds its dependencies
 * first. Dependencies run one way: context, preferences and Gson first, then OkHttpClient and
 * Retrofit, then the API client, then the services, and last SdkStarter. Component methods and the
 * two provider getters only read these cached providers.
 */
package com.zennenix.sdk.core.support;

import android.content.Context;

import com.zennenix.sdk.core.clients.ZennenixApiClient;
import com.zennenix.sdk.core.di.module.ApplicationModule;
import com.zennenix.sdk.core.di.module.ApplicationModule_ProvideContextFactory;
import com.zennenix.sdk.core.di.module.ApplicationModule_ProvideGsonFactory;
import com.zennenix.sdk.core.di.module.ApplicationModule_ProvideSharedPreferencesFactory;
import com.zennenix.sdk.core.services.LocationService;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The SDK's graph as Dagger generates it in fast-init mode: one SwitchingProvider per binding,
 * each wrapped in DoubleCheck, so every object is built once per component, on its first use,
 * and then shared. Nothing is built by the builder itself.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The three modules are held for the providers' use, and none of them is called until some
   * provider's get runs.
   */
  private final ApplicationModule applicationModule;

  private final ConfigurationModule configurationModule;

  private final ServiceModule serviceModule;

  /**
   * initialize assigns every provider field before the constructor returns, and SwitchingProvider
   * reads them only when get runs. The order of assignments in initialize therefore does not
   * matter for dependencies.
   */
  private Provider<Context> provideContextProvider;

  private Provider<TypedPreferences> provideSharedPreferencesProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ZennenixApiClient> provideZennenixApiClientProvider;

  private Provider<Features> provideFeaturesProvider;

  private Provider<HttpService> provideHttpServiceProvider;

  private Provider<LocationService> provideLocationServiceProvider;

  private Provider<StateDiscoveryService> provideStateDiscoveryServiceProvider;

  /**
   * Holds the ViewCollectionNotifier. The same cached instance goes to viewCollectionNotifier, to
   * getNotifierProvider and to the ContentInteractionHandler built in case 12.
   */
  private Provider<ViewCollectionNotifier> provideStateServiceProvider;

  private Provider<CampaignService> provideCampaignServiceProvider;

  private Provider<ContentInteractionHandler> provideContentInteractionHandlerProvider;

  private Provider<NotificationRenderer> provideNotificationContentServiceProvider;

  private Provider<CampaignContentService> provideCampaignContentServiceProvider;

  private Provider<GeofenceService> provideGeofenceServiceProvider;

  private Provider<WifiService> provideWifiServiceProvider;

  /**
   * Holds SdkStarter, the last binding, which takes ten others as inputs, from the API client
   * through WifiService.
   */
  private Provider<SdkStarter> provideServiceContainerProvider;

  /**
   * Private: instances come only from Builder.build, which has already checked the required
   * modules.
   */
  private DaggerApplicationComponent(
      ApplicationModule applicationModuleParam,
      ConfigurationModule configurationModuleParam,
      ServiceModule serviceModuleParam) {
    this.applicationModule = applicationModuleParam;
    this.configurationModule = configurationModuleParam;
    this.serviceModule = serviceModuleParam;
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each id must match its case in SwitchingProvider.get. DoubleCheck keeps the first result, so
   * later get calls return that same object for the component's lifetime. Adding a binding needs a
   * new field, a new id here and a new case.
   */
  private void initialize() {
    this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(0));
    this.provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<TypedPreferences>(1));
    this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(2));
    this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(3));
    this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(4));
    this.provideZennenixApiClientProvider = DoubleCheck.provider(new SwitchingProvider<ZennenixApiClient>(5));
    this.provideFeaturesProvider = DoubleCheck.provider(new SwitchingProvider<Features>(6));
    this.provideHttpServiceProvider = DoubleCheck.provider(new SwitchingProvider<HttpService>(7));
    this.provideLocationServiceProvider = DoubleCheck.provider(new SwitchingProvider<LocationService>(8));
    this.provideStateDiscoveryServiceProvider = DoubleCheck.provider(new SwitchingProvider<StateDiscoveryService>(9));
    this.provideStateServiceProvider = DoubleCheck.provider(new SwitchingProvider<ViewCollectionNotifier>(10));
    this.provideCampaignServiceProvider = DoubleCheck.provider(new SwitchingProvider<CampaignService>(11));
    this.provideContentInteractionHandlerProvider = DoubleCheck.provider(new SwitchingProvider<ContentInteractionHandler>(12));
    this.provideNotificationContentServiceProvider = DoubleCheck.provider(new SwitchingProvider<NotificationRenderer>(13));
    this.provideCampaignContentServiceProvider = DoubleCheck.provider(new SwitchingProvider<CampaignContentService>(14));
    this.provideGeofenceServiceProvider = DoubleCheck.provider(new SwitchingProvider<GeofenceService>(15));
    this.provideWifiServiceProvider = DoubleCheck.provider(new SwitchingProvider<WifiService>(16));
    this.provideServiceContainerProvider = DoubleCheck.provider(new SwitchingProvider<SdkStarter>(17));
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public Gson gsonProvider() {
    return provideGsonProvider.get();
  }

  @Override
  public TypedPreferences preferencesProvider() {
    return provideSharedPreferencesProvider.get();
  }

  /**
   * The first call builds the whole service graph behind SdkStarter.
   */
  @Override
  public SdkStarter sdkStarter() {
    return provideServiceContainerProvider.get();
  }

  @Override
  public GeofenceService geofenceService() {
    return provideGeofenceServiceProvider.get();
  }

  @Override
  public CampaignService campaignService() {
    return provideCampaignServiceProvider.get();
  }

  @Override
  public ContentInteractionHandler contentInteractionHandler() {
    return provideContentInteractionHandlerProvider.get();
  }

  @Override
  public ViewCollectionNotifier viewCollectionNotifier() {
    return provideStateServiceProvider.get();
  }

  /**
   * Returns the cached provider rather than an instance, so a caller can put off building the
   * notifier. get on it yields the same object as viewCollectionNotifier. This method is not part
   * of ApplicationComponent, so callers need this concrete class.
   */
  public Provider<ViewCollectionNotifier> getNotifierProvider() {
    return provideStateServiceProvider;
  }

  public Provider<ContentInteractionHandler> getHandlerProvider() {
    return provideContentInteractionHandlerProvider;
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message when a module method
   * returns null, so a null never reaches DoubleCheck's cache.
   */
  private static <T> T checkProvided(T instance) {
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  private final class SwitchingProvider<T> implements Provider<T> {
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each case calls one module method and gets its arguments from other providers' get, which
      // builds them first if needed. Example: the first Retrofit request runs case 4, which runs
      // cases 0, 2 and 3 for the context, Gson and OkHttpClient. A later request for the API
      // client runs case 5 and gets the cached Retrofit without running case 4 again.
      switch (id) {
        case 0:
          // Cases 0 to 2 go through the generated factories' static methods instead of calling the
          // module and checkProvided here.
          return (T) ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
        case 1:
          return (T) ApplicationModule_ProvideSharedPreferencesFactory.provideSharedPreferences(applicationModule);
        case 2:
          return (T) ApplicationModule_ProvideGsonFactory.provideGson(applicationModule);
        case 3:
          return (T) checkProvided(configurationModule.provideOkHttpClient());
        case 4:
          return (T) checkProvided(configurationModule.provideRetrofit(
              provideContextProvider.get(), provideGsonProvider.get(), provideOkHttpClientProvider.get()));
        case 5:
          return (T) checkProvided(configurationModule.provideZennenixApiClient(provideRetrofitProvider.get()));
        case 6:
          return (T) checkProvided(serviceModule.provideFeatures(provideSharedPreferencesProvider.get()));
        case 7:
          return (T) checkProvided(serviceModule.provideHttpService(provideGsonProvider.get()));
        case 8:
          return (T) checkProvided(serviceModule.provideLocationService(
              provideContextProvider.get(), provideSharedPreferencesProvider.get()));
        case 9:
          return (T) checkProvided(serviceModule.provideStateDiscoveryService(
              provideContextProvider.get(), provideSharedPreferencesProvider.get(), provideLocationServiceProvider.get()));
        case 10:
          // Case 10 builds the ViewCollectionNotifier and case 11 the CampaignService from the
          // same three inputs. Both receive the one cached API client, HttpService and
          // StateDiscoveryService.
          return (T) checkProvided(serviceModule.provideStateService(
              provideZennenixApiClientProvider.get(), provideHttpServiceProvider.get(), provideStateDiscoveryServiceProvider.get()));
        case 11:
          return (T) checkProvided(serviceModule.provideCampaignService(
              provideZennenixApiClientProvider.get(), provideHttpServiceProvider.get(), provideStateDiscoveryServiceProvider.get()));
        case 12:
          // The handler takes the notifier from case 10, so building the handler first also builds
          // the notifier if that has not happened yet.
          return (T) checkProvided(serviceModule.provideContentInteractionHandler(
              provideZennenixApiClientProvider.get(), provideStateServiceProvider.get()));
        case 13:
          // The NotificationRenderer is built after the CampaignService and the handler, and case
          // 14 in turn needs this renderer.
          return (T) checkProvided(serviceModule.provideNotificationContentService(
              provideContextProvider.get(), provideFeaturesProvider.get(), provideCampaignServiceProvider.get(),
              provideContentInteractionHandlerProvider.get()));
        case 14:
          return (T) checkProvided(serviceModule.provideCampaignContentService(
              provideContextProvider.get(), provideCampaignServiceProvider.get(),
              provideContentInteractionHandlerProvider.get(), provideNotificationContentServiceProvider.get()));
        case 15:
          // On a fresh component, geofenceService() needs case 14, which needs 13, 12, 11 and 10.
          // Those need 9, 8, 7, 6 and 5, and case 5 needs 4, 3, 2, 1 and 0 down the line. Ids 0
          // through 15 are all built, and only WifiService and SdkStarter stay unbuilt.
          return (T) checkProvided(serviceModule.provideGeofenceService(
              provideZennenixApiClientProvider.get(), provideContextProvider.get(), provideGsonProvider.get(),
              provideSharedPreferencesProvider.get(), provideFeaturesProvider.get(), provideHttpServiceProvider.get(),
              provideStateDiscoveryServiceProvider.get(), provideLocationServiceProvider.get(),
              provideCampaignContentServiceProvider.get()));
        case 16:
          // WifiService also takes the GeofenceService, so it is built after that service and
          // shares the same geofence instance.
          return (T) checkProvided(serviceModule.provideWifiService(
              provideZennenixApiClientProvider.get(), provideContextProvider.get(), provideSharedPreferencesProvider.get(),
              provideFeaturesProvider.get(), provideHttpServiceProvider.get(), provideStateDiscoveryServiceProvider.get(),
              provideLocationServiceProvider.get(), provideCampaignContentServiceProvider.get(),
              provideGeofenceServiceProvider.get()));
        case 17:
          // Every argument comes from a cached provider, so SdkStarter receives the same instances
          // that geofenceService, campaignService and the other component methods return.
          return (T) checkProvided(serviceModule.provideServiceContainer(
              provideZennenixApiClientProvider.get(), provideContextProvider.get(), provideSharedPreferencesProvider.get(),
              provideFeaturesProvider.get(), provideHttpServiceProvider.get(), provideStateDiscoveryServiceProvider.get(),
              provideLocationServiceProvider.get(), provideCampaignContentServiceProvider.get(),
              provideGeofenceServiceProvider.get(), provideWifiServiceProvider.get()));
        default:
          // Reached only for an id outside 0 to 17, and initialize creates none.
          throw new AssertionError(id);
      }
    }
  }

  /**
   * applicationModule and configurationModule are required; serviceModule falls back to a no-arg
   * instance.
   */
  public static final class Builder {
    /**
     * Each setter rejects null with NullPointerException, so a field stays null only if its setter
     * was never called.
     */
    private ApplicationModule applicationModule;

    private ConfigurationModule configurationModule;

    private ServiceModule serviceModule;

    private Builder() {}

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder configurationModule(ConfigurationModule configurationModule) {
      this.configurationModule = Preconditions.checkNotNull(configurationModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public ApplicationComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the module's class when that
      // module was never set.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(configurationModule, ConfigurationModule.class);
      // The default is stored in the builder, so a second build from the same builder reuses this
      // ServiceModule instance.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      // Each build returns a new component with its own providers, so objects are shared only
      // within one component.
      return new DaggerApplicationComponent(applicationModule, configurationModule, serviceModule);
    }
  }
}
