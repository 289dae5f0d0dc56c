/*
 * Fills FragmentHome's sharedPreference field once the fragment object exists. injectMembers takes
 * a SharedPreference from the stored provider and passes it to the static injectSharedPreference,
 * which assigns the field directly.
 */
package com.alsanor.nameonline.home;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentHome_MembersInjector implements MembersInjector<FragmentHome> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentHome_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentHome> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentHome_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentHome instance) {
    // The provider is asked again for every fragment injected, so sharing of one SharedPreference
    // depends on its binding.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentHome instance,
      SharedPreference sharedPreference) {
    // A plain field write with no null check, so the field must stay non-private and visible from
    // this package.
    instance.sharedPreference = sharedPreference;
  }
}
