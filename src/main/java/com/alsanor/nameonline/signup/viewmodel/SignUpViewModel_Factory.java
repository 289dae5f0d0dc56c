/*
 * Builds SignUpViewModel instances. get() pulls an ApiRepository from the stored provider and
 * passes it to newInstance, which calls the constructor. The static create and newInstance let
 * callers build the factory, or the view model itself, without the other.
 */
package com.alsanor.nameonline.signup.viewmodel;

import com.alsanor.nameonline.module.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public SignUpViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public SignUpViewModel get() {
    // A fresh view model is constructed on each call; only the repository's reuse depends on its
    // provider.
    return newInstance(apiRepositoryProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new SignUpViewModel_Factory(apiRepositoryProvider);
  }

  public static SignUpViewModel newInstance(ApiRepository apiRepository) {
    return new SignUpViewModel(apiRepository);
  }
}
