/*
 * Creates TestViewModel objects. get takes an ApiRepository from the stored provider and builds
 * through newInstance, which invokes the constructor. create just wraps a provider in a new
 * factory, so dependencies are resolved only when get is called.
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
public final class TestViewModel_Factory implements Factory<TestViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public TestViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public TestViewModel get() {
    // Every call returns a new TestViewModel, and this factory keeps no instance.
    return newInstance(apiRepositoryProvider.get());
  }

  public static TestViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new TestViewModel_Factory(apiRepositoryProvider);
  }

  // This path skips the provider entirely, for callers that hold a repository already.
  public static TestViewModel newInstance(ApiRepository apiRepository) {
    return new TestViewModel(apiRepository);
  }
}
