/*
 * Produces TestQuestionViewModel objects. The factory stores a provider of ApiRepository. get
 * resolves it and forwards the result to newInstance, the single place that calls the constructor.
 * create is the static way to obtain a factory around a given provider.
 */
package com.alsanor.nameonline.daily_test.viewmodel;

import com.alsanor.nameonline.module.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TestQuestionViewModel_Factory implements Factory<TestQuestionViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public TestQuestionViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public TestQuestionViewModel get() {
    // No caching happens here, so each get returns a distinct view model with a repository freshly
    // taken from the provider.
    return newInstance(apiRepositoryProvider.get());
  }

  public static TestQuestionViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new TestQuestionViewModel_Factory(apiRepositoryProvider);
  }

  // Useful when an ApiRepository is already available and no provider is involved.
  public static TestQuestionViewModel newInstance(ApiRepository apiRepository) {
    return new TestQuestionViewModel(apiRepository);
  }
}
