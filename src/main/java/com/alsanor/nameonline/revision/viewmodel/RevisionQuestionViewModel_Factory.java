/*
 * Creates RevisionQuestionViewModel instances for Dagger and draws the ApiRepository from a
 * Provider. Each get asks the Provider for a repository and passes it to newInstance, so every
 * call yields a new view model. newInstance can also be used with a repository given directly.
 */
package com.alsanor.nameonline.revision.viewmodel;

import com.alsanor.nameonline.module.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RevisionQuestionViewModel_Factory implements Factory<RevisionQuestionViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public RevisionQuestionViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public RevisionQuestionViewModel get() {
    return newInstance(apiRepositoryProvider.get());
  }

  public static RevisionQuestionViewModel_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new RevisionQuestionViewModel_Factory(apiRepositoryProvider);
  }

  public static RevisionQuestionViewModel newInstance(ApiRepository apiRepository) {
    return new RevisionQuestionViewModel(apiRepository);
  }
}
