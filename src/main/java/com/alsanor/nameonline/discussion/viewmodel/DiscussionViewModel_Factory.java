/*
 * Supplies DiscussionViewModel objects to Dagger. get resolves an ApiRepository through the stored
 * provider and hands it to newInstance. newInstance calls the constructor directly, and create
 * only wraps a provider.
 */
package com.alsanor.nameonline.discussion.viewmodel;

import com.alsanor.nameonline.module.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscussionViewModel_Factory implements Factory<DiscussionViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public DiscussionViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public DiscussionViewModel get() {
    // Each call builds a new view model, and the repository lookup is repeated every time.
    return newInstance(apiRepositoryProvider.get());
  }

  public static DiscussionViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new DiscussionViewModel_Factory(apiRepositoryProvider);
  }

  public static DiscussionViewModel newInstance(ApiRepository apiRepository) {
    return new DiscussionViewModel(apiRepository);
  }
}
