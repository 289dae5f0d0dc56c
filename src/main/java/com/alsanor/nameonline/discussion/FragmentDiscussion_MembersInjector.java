/*
 * Writes a SharedPreference into FragmentDiscussion's sharedPreference field. injectMembers takes
 * a value from the Provider on every call and passes it to the static injectSharedPreference,
 * which callers can also use directly with a value they already hold. create is a factory that
 * does the same as the constructor.
 */
package com.alsanor.nameonline.discussion;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentDiscussion_MembersInjector implements MembersInjector<FragmentDiscussion> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentDiscussion_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentDiscussion> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentDiscussion_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentDiscussion instance) {
    // A value is taken from the Provider on each call, not once when the injector is built.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentDiscussion instance,
      SharedPreference sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
