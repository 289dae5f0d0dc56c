/*
 * Supplies a FragmentCourseDetail with its SharedPreference by assigning the instance's
 * sharedPreference field. The injector keeps a provider handed to create or the constructor. On
 * each injectMembers call it asks the provider for a value and delegates the assignment to the
 * static injectSharedPreference, which callers may also invoke directly with a value they already
 * have.
 */
package com.alsanor.nameonline.courses.detail;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCourseDetail_MembersInjector implements MembersInjector<FragmentCourseDetail> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentCourseDetail_MembersInjector(
      Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentCourseDetail> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentCourseDetail_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentCourseDetail instance) {
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentCourseDetail instance,
      SharedPreference sharedPreference) {
    // The field is assigned directly, so FragmentCourseDetail must not declare it private.
    instance.sharedPreference = sharedPreference;
  }
}
