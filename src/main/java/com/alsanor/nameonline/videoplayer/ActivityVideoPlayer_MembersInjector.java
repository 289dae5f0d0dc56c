/*
 * Assigns an ActivityVideoPlayer's sharedPreference field: injectMembers fetches a value from the
 * stored provider and hands it to the static setter, which writes the field directly.
 */
package com.alsanor.nameonline.videoplayer;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityVideoPlayer_MembersInjector implements MembersInjector<ActivityVideoPlayer> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public ActivityVideoPlayer_MembersInjector(
      Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<ActivityVideoPlayer> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new ActivityVideoPlayer_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(ActivityVideoPlayer instance) {
    // The provider is queried on each call rather than at construction, so each injected instance
    // receives whatever the provider returns at that moment.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(ActivityVideoPlayer instance,
      SharedPreference sharedPreference) {
    // Because the field is written directly from this class, it cannot be private.
    instance.sharedPreference = sharedPreference;
  }
}
