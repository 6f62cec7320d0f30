package com.zennenix.sdk.core.di.module;

import com.zennenix.sdk.core.embedded.cryptoprefs.CryptoPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped: each get() calls provideSharedPreferences again. One CryptoPrefs is shared only
 * because the component wraps this factory in DoubleCheck.
 */
public final class ApplicationModule_ProvideSharedPreferencesFactory implements Factory<CryptoPrefs> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSharedPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CryptoPrefs get() {
    return provideSharedPreferences(module);
  }

  public static ApplicationModule_ProvideSharedPreferencesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSharedPreferencesFactory(module);
  }

  /**
   * A null CryptoPrefs from the module throws NullPointerException with this message.
   */
  public static CryptoPrefs provideSharedPreferences(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSharedPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
