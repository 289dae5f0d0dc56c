/*
 * Supplies LearnViewModel instances for dependency injection. Each get call pulls a repository
 * from the stored provider and passes it to the constructor, so every call yields a new view
 * model.
 */
package com.alsanor.nameonline.three_d_learn.viewmodel;

import com.alsanor.nameonline.module.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnViewModel_Factory implements Factory<LearnViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public LearnViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public LearnViewModel get() {
    // The provider is resolved here rather than in the constructor, so no repository is obtained
    // until a view model is actually requested.
    return newInstance(apiRepositoryProvider.get());
  }

  public static LearnViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new LearnViewModel_Factory(apiRepositoryProvider);
  }

  public static LearnViewModel newInstance(ApiRepository apiRepository) {
    return new LearnViewModel(apiRepository);
  }
}
