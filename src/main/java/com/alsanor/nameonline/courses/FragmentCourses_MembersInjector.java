/*
 * Sets the sharedPreference field of a FragmentCourses through Dagger's MembersInjector contract.
 * create stores a provider. injectMembers then asks that provider for a SharedPreference on each
 * call and passes the value to the static injectSharedPreference, which writes the field. Callers
 * holding a value can skip the provider and call the static method directly.
 */
package com.alsanor.nameonline.courses;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCourses_MembersInjector implements MembersInjector<FragmentCourses> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentCourses_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentCourses> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentCourses_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentCourses instance) {
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentCourses instance,
      SharedPreference sharedPreference) {
    // The field is assigned directly, so it must not be private.
    instance.sharedPreference = sharedPreference;
  }
}
