/*
 * Gives an ActivityVideo its SharedPreference: injectMembers takes one from the held Provider and
 * passes it to injectSharedPreference, which assigns the field directly.
 */
package com.alsanor.nameonline.video;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityVideo_MembersInjector implements MembersInjector<ActivityVideo> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public ActivityVideo_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<ActivityVideo> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new ActivityVideo_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(ActivityVideo instance) {
    // A value is fetched on each call; whether it is the same object each time depends on the
    // provider's scope.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(ActivityVideo instance,
      SharedPreference sharedPreference) {
    // Needs a non-private field; nothing here checks for null.
    instance.sharedPreference = sharedPreference;
  }
}
