/*
 * Produces AnnouncementViewModel objects on request. A Provider of ApiRepository is kept from the
 * constructor or from the static create. Each get() call takes a repository from it and passes it
 * to newInstance, which calls the constructor, so every call returns a new view model.
 */
package com.alsanor.nameonline.announcement.viewmodel;

import com.alsanor.nameonline.module.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementViewModel_Factory implements Factory<AnnouncementViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public AnnouncementViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public AnnouncementViewModel get() {
    return newInstance(apiRepositoryProvider.get());
  }

  public static AnnouncementViewModel_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new AnnouncementViewModel_Factory(apiRepositoryProvider);
  }

  public static AnnouncementViewModel newInstance(ApiRepository apiRepository) {
    return new AnnouncementViewModel(apiRepository);
  }
}
