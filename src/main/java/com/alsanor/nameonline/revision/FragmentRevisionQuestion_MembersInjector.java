/*
 * Fills the sharedPreference field of a FragmentRevisionQuestion, acting as a Dagger
 * MembersInjector. The Provider is stored when the injector is constructed. Every injectMembers
 * call gets a value from the Provider and hands it to the static setter, which can also be called
 * on its own with a value already at hand.
 */
package com.alsanor.nameonline.revision;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentRevisionQuestion_MembersInjector implements MembersInjector<FragmentRevisionQuestion> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentRevisionQuestion_MembersInjector(
      Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentRevisionQuestion> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentRevisionQuestion_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentRevisionQuestion instance) {
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentRevisionQuestion instance,
      SharedPreference sharedPreference) {
    // The field is assigned from outside its class, so sharedPreference cannot be private in
    // FragmentRevisionQuestion.
    instance.sharedPreference = sharedPreference;
  }
}
