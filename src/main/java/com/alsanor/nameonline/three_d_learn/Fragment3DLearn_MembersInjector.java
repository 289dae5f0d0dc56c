/*
 * Sets a Fragment3DLearn's sharedPreference field. injectMembers asks the held Provider for a
 * SharedPreference on each call and passes it to the static injectSharedPreference, which performs
 * the assignment and can be called on its own with a supplied value.
 */
package com.alsanor.nameonline.three_d_learn;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Fragment3DLearn_MembersInjector implements MembersInjector<Fragment3DLearn> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public Fragment3DLearn_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<Fragment3DLearn> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new Fragment3DLearn_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(Fragment3DLearn instance) {
    // One provider lookup per injection; whether instances are shared depends on the provider's
    // scope.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(Fragment3DLearn instance,
      SharedPreference sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
