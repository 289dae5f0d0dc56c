/*
 * Assigns a SharedPreference to a LoginActivity's sharedPreference field. The Provider is stored
 * at construction, and each injectMembers call asks it for a value through get(). That value goes
 * through the static injectSharedPreference, which callers that already hold a SharedPreference
 * can also use directly.
 */
package com.alsanor.nameonline;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public LoginActivity_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new LoginActivity_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(LoginActivity instance,
      SharedPreference sharedPreference) {
    // Plain field write with no null check.
    instance.sharedPreference = sharedPreference;
  }
}
