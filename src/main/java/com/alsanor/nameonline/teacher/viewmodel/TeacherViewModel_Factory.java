/*
 * Produces TeacherViewModel instances. get() obtains an ApiRepository from the stored provider and
 * passes it to newInstance, which calls the constructor. The static create builds the factory from
 * a provider, and newInstance builds a view model from an existing repository.
 */
package com.alsanor.nameonline.teacher.viewmodel;

import com.alsanor.nameonline.module.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherViewModel_Factory implements Factory<TeacherViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public TeacherViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public TeacherViewModel get() {
    // A new view model is built on every call to get().
    return newInstance(apiRepositoryProvider.get());
  }

  public static TeacherViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new TeacherViewModel_Factory(apiRepositoryProvider);
  }

  public static TeacherViewModel newInstance(ApiRepository apiRepository) {
    return new TeacherViewModel(apiRepository);
  }
}
