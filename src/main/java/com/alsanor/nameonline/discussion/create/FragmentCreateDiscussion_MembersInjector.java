/*
 * Fills FragmentCreateDiscussion's sharedPreference field. injectMembers takes a value from the
 * held Provider each time it runs and hands it to the static injectSharedPreference, which can
 * also be called directly with a value the caller already has. create is a static factory that
 * does the same as the constructor.
 */
package com.alsanor.nameonline.discussion.create;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCreateDiscussion_MembersInjector implements MembersInjector<FragmentCreateDiscussion> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentCreateDiscussion_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentCreateDiscussion> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentCreateDiscussion_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentCreateDiscussion instance) {
    // Each call takes a value from the Provider rather than one cached when the injector was made.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentCreateDiscussion instance,
      SharedPreference sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
