/*
 * Supplies a FragmentTeacher with its SharedPreference. Each injectMembers call takes a value from
 * the stored Provider and hands it to the static injectSharedPreference, which assigns the
 * fragment's sharedPreference field and can also be used directly.
 */
package com.alsanor.nameonline.teacher;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentTeacher_MembersInjector implements MembersInjector<FragmentTeacher> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentTeacher_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentTeacher> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentTeacher_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentTeacher instance) {
    // The provider is consulted once per injection, so any reuse comes from its scoping.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentTeacher instance,
      SharedPreference sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
