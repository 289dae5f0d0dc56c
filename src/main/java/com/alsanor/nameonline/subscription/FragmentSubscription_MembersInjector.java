/*
 * Gives a FragmentSubscription its SharedPreference by assigning the fragment's sharedPreference
 * field. injectMembers asks the held Provider for a value on each call, then delegates to the
 * static injectSharedPreference, which also works alone when a value is already at hand.
 */
package com.alsanor.nameonline.subscription;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentSubscription_MembersInjector implements MembersInjector<FragmentSubscription> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentSubscription_MembersInjector(
      Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentSubscription> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentSubscription_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentSubscription instance) {
    // One provider lookup per injected fragment; sharing depends on the provider's scope.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentSubscription instance,
      SharedPreference sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
