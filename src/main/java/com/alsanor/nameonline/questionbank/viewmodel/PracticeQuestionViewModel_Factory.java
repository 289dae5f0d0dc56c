/*
 * Builds PracticeQuestionViewModel instances for Dagger and takes the ApiRepository from a
 * Provider. On each call, get asks the Provider for a repository and hands it to newInstance, so
 * every get returns a new view model. newInstance can also be called with a repository supplied
 * directly.
 */
package com.alsanor.nameonline.questionbank.viewmodel;

import com.alsanor.nameonline.module.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PracticeQuestionViewModel_Factory implements Factory<PracticeQuestionViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public PracticeQuestionViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public PracticeQuestionViewModel get() {
    return newInstance(apiRepositoryProvider.get());
  }

  public static PracticeQuestionViewModel_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new PracticeQuestionViewModel_Factory(apiRepositoryProvider);
  }

  public static PracticeQuestionViewModel newInstance(ApiRepository apiRepository) {
    return new PracticeQuestionViewModel(apiRepository);
  }
}
