/*
 * Creates MainActivityViewModel objects on request. The ApiRepository Provider comes from the
 * constructor or from the static create. Each get() call takes a repository from it and passes it
 * to newInstance, which invokes the constructor, so every call yields a new view model.
 */
package com.alsanor.nameonline;

import com.alsanor.nameonline.module.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public MainActivityViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public MainActivityViewModel get() {
    return newInstance(apiRepositoryProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new MainActivityViewModel_Factory(apiRepositoryProvider);
  }

  public static MainActivityViewModel newInstance(ApiRepository apiRepository) {
    return new MainActivityViewModel(apiRepository);
  }
}
