/*
 * Supplies HomeViewModel objects to Dagger. get fetches an ApiRepository from the stored provider
 * and passes it to newInstance, which is the only place the constructor is called. create wraps a
 * provider in a new factory.
 */
package com.alsanor.nameonline.home.viewmodel;

import com.alsanor.nameonline.module.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public HomeViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // The lookup is repeated on every call, so each view model gets whatever the provider returns
    // at that moment.
    return newInstance(apiRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new HomeViewModel_Factory(apiRepositoryProvider);
  }

  public static HomeViewModel newInstance(ApiRepository apiRepository) {
    return new HomeViewModel(apiRepository);
  }
}
