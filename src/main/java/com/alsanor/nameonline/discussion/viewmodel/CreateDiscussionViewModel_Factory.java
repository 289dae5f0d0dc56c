/*
 * Supplies CreateDiscussionViewModel objects to Dagger. create wraps an ApiRepository provider in
 * this factory. get asks that provider for a repository and passes it to newInstance, which calls
 * the view model constructor directly and can also be used without any provider.
 */
package com.alsanor.nameonline.discussion.viewmodel;

import com.alsanor.nameonline.module.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateDiscussionViewModel_Factory implements Factory<CreateDiscussionViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public CreateDiscussionViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public CreateDiscussionViewModel get() {
    // The provider is asked again on each call, so whether view models share one repository
    // depends on how that provider is bound.
    return newInstance(apiRepositoryProvider.get());
  }

  public static CreateDiscussionViewModel_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new CreateDiscussionViewModel_Factory(apiRepositoryProvider);
  }

  public static CreateDiscussionViewModel newInstance(ApiRepository apiRepository) {
    return new CreateDiscussionViewModel(apiRepository);
  }
}
