/*
 * Fills the sharedPreference field of a FragmentVerification from a javax.inject Provider;
 * injectMembers pulls a value from the provider on each call and passes it to the static setter.
 */
package com.alsanor.nameonline.verification;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentVerification_MembersInjector implements MembersInjector<FragmentVerification> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentVerification_MembersInjector(
      Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentVerification> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentVerification_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentVerification instance) {
    // get() runs on every injection, so whether fragments share one SharedPreference depends on
    // the provider's scope.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentVerification instance,
      SharedPreference sharedPreference) {
    // Writes the field directly, so it cannot be private; a null value is stored without any
    // check.
    instance.sharedPreference = sharedPreference;
  }
}
