/*
 * Creates ProfileViewModel instances for Dagger, each built with an ApiRepository taken from the
 * provider.
 */
package com.alsanor.nameonline.profile.viewmodel;

import com.alsanor.nameonline.module.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public ProfileViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Each call constructs a new view model and fetches a repository again; whether the repository
    // is shared is decided by the provider's binding.
    return newInstance(apiRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new ProfileViewModel_Factory(apiRepositoryProvider);
  }

  public static ProfileViewModel newInstance(ApiRepository apiRepository) {
    return new ProfileViewModel(apiRepository);
  }
}
