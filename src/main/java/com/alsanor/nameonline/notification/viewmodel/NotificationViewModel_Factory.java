/*
 * Creates NotificationViewModel instances for Dagger, each with an ApiRepository from the provider
 * passed to its constructor.
 */
package com.alsanor.nameonline.notification.viewmodel;

import com.alsanor.nameonline.module.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public NotificationViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public NotificationViewModel get() {
    // Every call builds a new view model and asks the provider for a repository again; whether
    // that repository is shared depends on the provider's binding.
    return newInstance(apiRepositoryProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new NotificationViewModel_Factory(apiRepositoryProvider);
  }

  public static NotificationViewModel newInstance(ApiRepository apiRepository) {
    return new NotificationViewModel(apiRepository);
  }
}
