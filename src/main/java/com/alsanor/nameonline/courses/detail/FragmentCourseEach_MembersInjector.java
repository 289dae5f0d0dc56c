/*
 * Writes a SharedPreference into the sharedPreference field of a FragmentCourseEach. The object
 * created by create keeps the given provider. Every injectMembers call asks the provider for a
 * value and hands it to the static injectSharedPreference, which performs the assignment and can
 * also be called without a provider.
 */
package com.alsanor.nameonline.courses.detail;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCourseEach_MembersInjector implements MembersInjector<FragmentCourseEach> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentCourseEach_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentCourseEach> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentCourseEach_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentCourseEach instance) {
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentCourseEach instance,
      SharedPreference sharedPreference) {
    // The field is written directly, so it must be reachable from this package.
    instance.sharedPreference = sharedPreference;
  }
}
