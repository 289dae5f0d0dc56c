/*
 * Acts as a Dagger Factory for ResultViewModel, with its ApiRepository taken from a Provider. Each
 * get call fetches a repository and passes it to newInstance, which constructs a fresh view model
 * every time. newInstance also accepts a repository supplied directly.
 */
package com.alsanor.nameonline.result.viewmodel;

import com.alsanor.nameonline.module.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResultViewModel_Factory implements Factory<ResultViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public ResultViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public ResultViewModel get() {
    return newInstance(apiRepositoryProvider.get());
  }

  public static ResultViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new ResultViewModel_Factory(apiRepositoryProvider);
  }

  public static ResultViewModel newInstance(ApiRepository apiRepository) {
    return new ResultViewModel(apiRepository);
  }
}
