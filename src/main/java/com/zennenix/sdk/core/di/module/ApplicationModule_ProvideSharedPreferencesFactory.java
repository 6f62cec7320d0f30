package com.zennenix.sdk.core.di.module;

import com.zennenix.sdk.core.support.TypedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped: each get() calls provideSharedPreferences again. One TypedPreferences is shared only
 * because the component wraps this factory in DoubleCheck.
 */
public final class ApplicationModule_ProvideSharedPreferencesFactory implements Factory<TypedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSharedPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TypedPreferences get() {
    return provideSharedPreferences(module);
  }

  public static ApplicationModule_ProvideSharedPreferencesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSharedPreferencesFactory(module);
  }

  /**
   * A null TypedPreferences from the module throws NullPointerException with this message.
   */
  public static TypedPreferences provideSharedPreferences(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSharedPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
