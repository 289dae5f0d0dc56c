/*
 * Fills a FragmentAnnouncement's sharedPreference field. The SharedPreference Provider given to
 * the constructor or to create is stored, and every injectMembers call fetches a value from it
 * through get(). That value goes to the static injectSharedPreference, which assigns the field and
 * can also be called directly with an existing instance.
 */
package com.alsanor.nameonline.announcement;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentAnnouncement_MembersInjector implements MembersInjector<FragmentAnnouncement> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentAnnouncement_MembersInjector(
      Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentAnnouncement> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentAnnouncement_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentAnnouncement instance) {
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentAnnouncement instance,
      SharedPreference sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
