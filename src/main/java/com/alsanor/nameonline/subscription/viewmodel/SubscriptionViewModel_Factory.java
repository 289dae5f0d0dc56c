/*
 * Creates SubscriptionViewModel objects backed by an ApiRepository. get() fetches the repository
 * from the stored provider and forwards it to newInstance, which invokes the constructor. The
 * static create wraps a provider in a new factory, and newInstance builds a view model from a
 * repository already in hand.
 */
package com.alsanor.nameonline.subscription.viewmodel;

import com.alsanor.nameonline.module.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public SubscriptionViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // Each call yields a new view model, even when the provider returns the same repository.
    return newInstance(apiRepositoryProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new SubscriptionViewModel_Factory(apiRepositoryProvider);
  }

  public static SubscriptionViewModel newInstance(ApiRepository apiRepository) {
    return new SubscriptionViewModel(apiRepository);
  }
}
