/*
 * Fills the sharedPreference field of a FragmentAnswer from a Dagger provider. An instance built
 * through create asks the stored provider for a SharedPreference on each injectMembers call and
 * passes it to the static injectSharedPreference. A caller that already holds a value can call
 * that static method alone.
 */
package com.alsanor.nameonline.answer;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentAnswer_MembersInjector implements MembersInjector<FragmentAnswer> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentAnswer_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentAnswer> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentAnswer_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentAnswer instance) {
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentAnswer instance,
      SharedPreference sharedPreference) {
    // This writes the field directly, so FragmentAnswer must not declare sharedPreference private.
    instance.sharedPreference = sharedPreference;
  }
}
