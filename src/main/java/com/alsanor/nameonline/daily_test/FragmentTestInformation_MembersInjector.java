/*
 * Supplies an existing FragmentTestInformation with its SharedPreference. create wraps a provider
 * in a new injector. injectMembers resolves the dependency at call time and routes it through the
 * static injectSharedPreference, which assigns the field on the given instance.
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
public final class FragmentTestInformation_MembersInjector implements MembersInjector<FragmentTestInformation> {
  // Queried on every injectMembers call rather than at construction, so no SharedPreference is
  // resolved until injection happens.
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentTestInformation_MembersInjector(
      Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentTestInformation> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentTestInformation_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentTestInformation instance) {
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentTestInformation instance,
      SharedPreference sharedPreference) {
    // The assignment reaches the fragment's field directly, which requires that field to be
    // non-private and in this package.
    instance.sharedPreference = sharedPreference;
  }
}
