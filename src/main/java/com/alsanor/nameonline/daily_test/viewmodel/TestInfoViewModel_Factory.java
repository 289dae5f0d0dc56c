/*
 * Constructs TestInfoViewModel objects for Dagger. get draws an ApiRepository from the held
 * provider and passes it to newInstance, which calls the constructor. create only wraps the
 * provider, so nothing is built until get runs.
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
public final class TestInfoViewModel_Factory implements Factory<TestInfoViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public TestInfoViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public TestInfoViewModel get() {
    // Each call yields a new view model and resolves the repository again, and this factory caches
    // nothing.
    return newInstance(apiRepositoryProvider.get());
  }

  public static TestInfoViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new TestInfoViewModel_Factory(apiRepositoryProvider);
  }

  // Lets a caller that already holds an ApiRepository build the view model without a provider.
  public static TestInfoViewModel newInstance(ApiRepository apiRepository) {
    return new TestInfoViewModel(apiRepository);
  }
}
