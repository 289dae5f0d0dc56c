/*
 * Injects the sharedPreference field of a FragmentComment: injectMembers asks the held Provider
 * for a value and passes it to the static setter.
 */
package com.alsanor.nameonline.video;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentComment_MembersInjector implements MembersInjector<FragmentComment> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentComment_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentComment> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentComment_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentComment instance) {
    // Calling get() on each injection means a recreated fragment receives whatever the provider's
    // scope returns, not a copy kept here.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentComment instance,
      SharedPreference sharedPreference) {
    // Direct assignment, so the field cannot be private; null passes through unchecked.
    instance.sharedPreference = sharedPreference;
  }
}
