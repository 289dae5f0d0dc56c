/*
 * Injects a SharedPreference into an already created FragmentQuestionTest. The injector keeps only
 * a provider. Each injectMembers call fetches a value from it and hands the value to the static
 * injectSharedPreference, which can also be called alone when a SharedPreference is already at
 * hand.
 */
package com.alsanor.nameonline.daily_test.test;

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
public final class FragmentQuestionTest_MembersInjector implements MembersInjector<FragmentQuestionTest> {
  // No value is cached here, and each injection asks the provider again.
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentQuestionTest_MembersInjector(
      Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentQuestionTest> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentQuestionTest_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentQuestionTest instance) {
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentQuestionTest instance,
      SharedPreference sharedPreference) {
    // This is a direct field write, so the target field must be accessible from this class, and a
    // repeated injection replaces the earlier value.
    instance.sharedPreference = sharedPreference;
  }
}
