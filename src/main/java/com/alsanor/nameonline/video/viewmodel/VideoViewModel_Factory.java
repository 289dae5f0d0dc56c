/*
 * Creates VideoViewModel instances for Dagger: get() pulls an ApiRepository from the held Provider
 * and passes it to newInstance, which calls the constructor.
 */
package com.alsanor.nameonline.video.viewmodel;

import com.alsanor.nameonline.module.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public VideoViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public VideoViewModel get() {
    // Builds a new view model on each call; nothing is cached here.
    return newInstance(apiRepositoryProvider.get());
  }

  public static VideoViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new VideoViewModel_Factory(apiRepositoryProvider);
  }

  /**
   * Static, so a VideoViewModel can be built from an existing ApiRepository without a factory.
   */
  public static VideoViewModel newInstance(ApiRepository apiRepository) {
    return new VideoViewModel(apiRepository);
  }
}
