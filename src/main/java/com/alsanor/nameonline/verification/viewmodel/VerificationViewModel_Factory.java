/*
 * Builds VerificationViewModel instances for Dagger: get() asks the held Provider for an
 * ApiRepository and passes it to newInstance, which calls the constructor.
 */
package com.alsanor.nameonline.verification.viewmodel;

import com.alsanor.nameonline.module.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationViewModel_Factory implements Factory<VerificationViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public VerificationViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public VerificationViewModel get() {
    // A new view model is built on every call; this factory caches nothing.
    return newInstance(apiRepositoryProvider.get());
  }

  public static VerificationViewModel_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new VerificationViewModel_Factory(apiRepositoryProvider);
  }

  /**
   * Static, so code that already holds an ApiRepository can build the view model without a factory
   * instance.
   */
  public static VerificationViewModel newInstance(ApiRepository apiRepository) {
    return new VerificationViewModel(apiRepository);
  }
}
