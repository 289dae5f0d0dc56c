/*
 * Injects FragmentEditAccount's sharedPreference field for Dagger. injectMembers pulls a
 * SharedPreference from the provider and passes it to the static injectSharedPreference, which
 * writes straight to the field. The field must stay visible within this package and stays unset
 * until injection runs.
 */
package com.alsanor.nameonline.profile.account;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentEditAccount_MembersInjector implements MembersInjector<FragmentEditAccount> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentEditAccount_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentEditAccount> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentEditAccount_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentEditAccount instance) {
    // A value is requested from the provider afresh on each call.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentEditAccount instance,
      SharedPreference sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
