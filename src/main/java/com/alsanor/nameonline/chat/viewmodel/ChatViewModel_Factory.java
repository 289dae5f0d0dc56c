/*
 * Builds ChatViewModel objects for Dagger. Each get call asks the stored provider for an
 * ApiRepository and passes it to newInstance, which calls the constructor. create only wraps a
 * provider, and newInstance can be used without any provider.
 */
package com.alsanor.nameonline.chat.viewmodel;

import com.alsanor.nameonline.module.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public ChatViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public ChatViewModel get() {
    return newInstance(apiRepositoryProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new ChatViewModel_Factory(apiRepositoryProvider);
  }

  public static ChatViewModel newInstance(ApiRepository apiRepository) {
    return new ChatViewModel(apiRepository);
  }
}
