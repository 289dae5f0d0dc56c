/*
 * Fills a FragmentSignUp's sharedPreference field. The stored Provider is queried on each
 * injectMembers call, and the result is written through the static injectSharedPreference helper,
 * which other code can also call directly with a ready value.
 */
package com.alsanor.nameonline.signup;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentSignUp_MembersInjector implements MembersInjector<FragmentSignUp> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentSignUp_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentSignUp> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentSignUp_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentSignUp instance) {
    // get() runs on every injection, so whether fragments share one SharedPreference depends on
    // how the provider is scoped.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentSignUp instance,
      SharedPreference sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
