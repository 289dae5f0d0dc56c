/*
 * Populates FragmentSendFeedback's sharedPreference field for Dagger. injectMembers fetches one
 * SharedPreference from the provider and hands it to the static injectSharedPreference, which
 * assigns it directly. That direct write requires a non-private field, and the field holds no
 * value before injection.
 */
package com.alsanor.nameonline.profile.feedback;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentSendFeedback_MembersInjector implements MembersInjector<FragmentSendFeedback> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentSendFeedback_MembersInjector(
      Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentSendFeedback> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentSendFeedback_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentSendFeedback instance) {
    // The provider is consulted on every call, so a repeated injection can store a different
    // instance.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentSendFeedback instance,
      SharedPreference sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
