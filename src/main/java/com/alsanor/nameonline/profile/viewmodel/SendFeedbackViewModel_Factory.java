/*
 * Creates SendFeedbackViewModel instances for Dagger, passing an ApiRepository from the provider
 * to the constructor.
 */
package com.alsanor.nameonline.profile.viewmodel;

import com.alsanor.nameonline.module.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendFeedbackViewModel_Factory implements Factory<SendFeedbackViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public SendFeedbackViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public SendFeedbackViewModel get() {
    // Each call yields a new view model and asks the provider for a repository again; any sharing
    // of that repository depends on how the provider is bound.
    return newInstance(apiRepositoryProvider.get());
  }

  public static SendFeedbackViewModel_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new SendFeedbackViewModel_Factory(apiRepositoryProvider);
  }

  public static SendFeedbackViewModel newInstance(ApiRepository apiRepository) {
    return new SendFeedbackViewModel(apiRepository);
  }
}
