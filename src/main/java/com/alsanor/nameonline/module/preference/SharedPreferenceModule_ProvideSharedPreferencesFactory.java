/*
 * Builds a SharedPreference from a Context by way of SharedPreferenceModule, for Dagger injection.
 * Each get() fetches the Context from its Provider again. It then passes the Context and the
 * module to the static provideSharedPreferences, which rejects a null result.
 */
package com.alsanor.nameonline.module.preference;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferenceModule_ProvideSharedPreferencesFactory implements Factory<SharedPreference> {
  private final SharedPreferenceModule module;

  /**
   * Only get() reads this, so the Context is resolved when a SharedPreference is requested, not
   * when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public SharedPreferenceModule_ProvideSharedPreferencesFactory(SharedPreferenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreference get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferenceModule_ProvideSharedPreferencesFactory create(
      SharedPreferenceModule module, Provider<Context> contextProvider) {
    return new SharedPreferenceModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreference provideSharedPreferences(SharedPreferenceModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
