/*
 * Supplies FragmentProfile's sharedPreference field for Dagger. injectMembers obtains one
 * SharedPreference from the provider and forwards it to the static injectSharedPreference, which
 * assigns the field directly. The field must not be private and is empty until injection.
 */
package com.alsanor.nameonline.profile;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentProfile_MembersInjector implements MembersInjector<FragmentProfile> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentProfile_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentProfile> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentProfile_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentProfile instance) {
    // The provider is queried on every call, not once per injector.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentProfile instance,
      SharedPreference sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
