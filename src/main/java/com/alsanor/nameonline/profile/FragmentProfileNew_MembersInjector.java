/*
 * Sets FragmentProfileNew's sharedPreference field on Dagger's behalf. injectMembers draws a
 * SharedPreference from the provider and passes it to the static injectSharedPreference, which
 * writes the field directly. That field must stay non-private, and it holds nothing before
 * injection.
 */
package com.alsanor.nameonline.profile;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentProfileNew_MembersInjector implements MembersInjector<FragmentProfileNew> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentProfileNew_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentProfileNew> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentProfileNew_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentProfileNew instance) {
    // A fresh provider lookup happens on each call rather than reusing an earlier value.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentProfileNew instance,
      SharedPreference sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
