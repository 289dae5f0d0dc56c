/*
 * Acts as a Dagger MembersInjector that fills the sharedPreference field of a FragmentResult. The
 * Provider passed at construction is queried on every injectMembers call, and the value it gives
 * is assigned by the static setter, which callers can also use directly.
 */
package com.alsanor.nameonline.result;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentResult_MembersInjector implements MembersInjector<FragmentResult> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public FragmentResult_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<FragmentResult> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FragmentResult_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(FragmentResult instance) {
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(FragmentResult instance,
      SharedPreference sharedPreference) {
    // This is a direct field write, so sharedPreference must be visible within this package in
    // FragmentResult.
    instance.sharedPreference = sharedPreference;
  }
}
