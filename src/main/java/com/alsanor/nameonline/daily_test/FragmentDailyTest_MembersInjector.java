/*
 * Fills the sharedPreference field of a FragmentDailyTest that already exists. injectMembers takes
 * one SharedPreference from the held provider and passes it to the static setter, which writes the
 * field directly. The fragment must already be constructed before either method runs.
 */
package com.alsanor.nameonline.daily_test;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FragmentDailyTest_MembersInjector implements MembersInjector<FragmentDailyTest> {
  // Read once per injectMembers call, so whether fragments share one SharedPreference depends on
  // how the provider is scoped.
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentDailyTest_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentDailyTest> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentDailyTest_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentDailyTest instance) {
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentDailyTest instance,
      SharedPreference sharedPreference) {
    // This is a plain field assignment, so the field must be visible from this package, and any
    // earlier value is overwritten.
    instance.sharedPreference = sharedPreference;
  }
}
