/*
 * Supplies LoginViewModel objects to Dagger. The stored ApiRepository provider is resolved in get
 * and handed to newInstance, which calls the constructor directly. create wraps a provider in a
 * fresh factory.
 */
package com.alsanor.nameonline.login.viewmodel;

import com.alsanor.nameonline.module.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public LoginViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // The repository is requested anew for each view model, so any sharing comes from the
    // provider's binding.
    return newInstance(apiRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new LoginViewModel_Factory(apiRepositoryProvider);
  }

  public static LoginViewModel newInstance(ApiRepository apiRepository) {
    return new LoginViewModel(apiRepository);
  }
}
