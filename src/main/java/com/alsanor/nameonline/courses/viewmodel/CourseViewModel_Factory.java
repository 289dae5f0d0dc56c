/*
 * Creates CourseViewModel objects for Dagger. The factory holds a provider of ApiRepository given
 * to create. Each get call asks that provider for a repository and passes it to newInstance, which
 * calls the constructor. newInstance is also usable on its own with an existing repository.
 */
package com.alsanor.nameonline.courses.viewmodel;

import com.alsanor.nameonline.module.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseViewModel_Factory implements Factory<CourseViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public CourseViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public CourseViewModel get() {
    return newInstance(apiRepositoryProvider.get());
  }

  public static CourseViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new CourseViewModel_Factory(apiRepositoryProvider);
  }

  public static CourseViewModel newInstance(ApiRepository apiRepository) {
    return new CourseViewModel(apiRepository);
  }
}
