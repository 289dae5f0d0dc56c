/*
 * Fills FragmentNotification's sharedPreference field for Dagger. injectMembers takes one
 * SharedPreference from the provider and hands it to the static injectSharedPreference, which
 * assigns the field directly. The field therefore cannot be private, and it stays unset until
 * injection has run.
 */
package com.alsanor.nameonline.notification;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentNotification_MembersInjector implements MembersInjector<FragmentNotification> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentNotification_MembersInjector(
      Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentNotification> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentNotification_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentNotification instance) {
    // The provider is asked on every call, so injecting the same fragment twice may replace the
    // stored value.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentNotification instance,
      SharedPreference sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
