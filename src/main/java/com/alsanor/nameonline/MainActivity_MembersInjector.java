/*
 * Assigns a SharedPreference to a MainActivity's sharedPreference field. The Provider passed to
 * the constructor or to create is kept. Each injectMembers call takes a value from it with get()
 * and hands it to the static injectSharedPreference, which performs the plain field write.
 */
package com.alsanor.nameonline;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public MainActivity_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new MainActivity_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(MainActivity instance,
      SharedPreference sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
