/*
 * Sets the sharedPreference field of a FragmentPracticeQuestion from a Provider, acting as a
 * Dagger MembersInjector. The Provider is kept from construction. Each injectMembers call asks the
 * Provider for a value and passes it to the static setter, which can also be called directly with
 * a ready value.
 */
package com.alsanor.nameonline.questionbank.practice;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentPracticeQuestion_MembersInjector implements MembersInjector<FragmentPracticeQuestion> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentPracticeQuestion_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentPracticeQuestion> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentPracticeQuestion_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentPracticeQuestion instance) {
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentPracticeQuestion instance,
      SharedPreference sharedPreference) {
    // The field is written directly, so sharedPreference cannot be private in
    // FragmentPracticeQuestion.
    instance.sharedPreference = sharedPreference;
  }
}
