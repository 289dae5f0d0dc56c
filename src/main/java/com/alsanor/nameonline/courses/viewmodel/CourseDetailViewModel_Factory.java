/*
 * Produces CourseDetailViewModel instances for Dagger. create stores a provider of ApiRepository.
 * Each get call asks the provider for a repository and passes it to newInstance, which invokes the
 * constructor. Code that already holds a repository can call newInstance directly and skip the
 * provider.
 */
package com.alsanor.nameonline.courses.viewmodel;

import com.alsanor.nameonline.module.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailViewModel_Factory implements Factory<CourseDetailViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public CourseDetailViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public CourseDetailViewModel get() {
    return newInstance(apiRepositoryProvider.get());
  }

  public static CourseDetailViewModel_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new CourseDetailViewModel_Factory(apiRepositoryProvider);
  }

  public static CourseDetailViewModel newInstance(ApiRepository apiRepository) {
    return new CourseDetailViewModel(apiRepository);
  }
}
