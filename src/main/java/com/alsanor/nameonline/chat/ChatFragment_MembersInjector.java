/*
 * Injects a SharedPreference into the sharedPreference field of a ChatFragment. injectMembers asks
 * the wrapped provider for a value on each call and passes it to the static
 * injectSharedPreference, which does the assignment. The static method can also be called directly
 * when no provider is involved.
 */
package com.alsanor.nameonline.chat;

import com.alsanor.nameonline.module.preference.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public ChatFragment_MembersInjector(Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new ChatFragment_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSharedPreference(ChatFragment instance,
      SharedPreference sharedPreference) {
    // The field is written directly, so it must be visible within this package.
    instance.sharedPreference = sharedPreference;
  }
}
