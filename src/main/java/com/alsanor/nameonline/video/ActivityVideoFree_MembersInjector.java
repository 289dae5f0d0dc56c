/*
 * Sets the sharedPreference field of an ActivityVideoFree; injectMembers asks the held Provider
 * for a SharedPreference and passes it to the static setter, which callers may also use on their
 * own.
 */
package com.alsanor.nameonline.video;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityVideoFree_MembersInjector implements MembersInjector<ActivityVideoFree> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public ActivityVideoFree_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<ActivityVideoFree> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new ActivityVideoFree_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(ActivityVideoFree instance) {
    // Provider.get() runs on each injection, so sharing of one SharedPreference depends on how it
    // is scoped.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(ActivityVideoFree instance,
      SharedPreference sharedPreference) {
    // Plain field assignment, so the field must stay visible to this package; null is not
    // rejected.
    instance.sharedPreference = sharedPreference;
  }
}
