/*
 * Supplies a FragmentVideo with its SharedPreference: injectMembers calls the held Provider once
 * per injection and passes the result to the static setter.
 */
package com.alsanor.nameonline.video;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentVideo_MembersInjector implements MembersInjector<FragmentVideo> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentVideo_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentVideo> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentVideo_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentVideo instance) {
    // Repeated injections each call get(), so one shared object is only guaranteed if the provider
    // is scoped.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentVideo instance,
      SharedPreference sharedPreference) {
    // Plain assignment to a non-private field; null is not checked.
    instance.sharedPreference = sharedPreference;
  }
}
