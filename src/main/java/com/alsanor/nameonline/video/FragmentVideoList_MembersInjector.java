/*
 * Sets the sharedPreference field of a FragmentVideoList: injectMembers takes a value from the
 * held Provider and passes it to injectSharedPreference, a static setter that can also be called
 * with any instance.
 */
package com.alsanor.nameonline.video;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentVideoList_MembersInjector implements MembersInjector<FragmentVideoList> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentVideoList_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentVideoList> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentVideoList_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentVideoList instance) {
    // The provider is asked again on every injection; this class caches nothing.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentVideoList instance,
      SharedPreference sharedPreference) {
    // Assigns the field directly, so it must not be private; a null argument is stored as given.
    instance.sharedPreference = sharedPreference;
  }
}
