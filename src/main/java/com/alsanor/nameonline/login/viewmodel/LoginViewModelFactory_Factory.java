/*
 * Builds LoginViewModelFactory objects, not view models. get pulls an ApiRepository from
 * repositoryProvider and passes it to newInstance, which calls the LoginViewModelFactory
 * constructor. create only wraps the provider.
 */
package com.alsanor.nameonline.login.viewmodel;

import com.alsanor.nameonline.module.api.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModelFactory_Factory implements Factory<LoginViewModelFactory> {
  private final Provider<ApiRepository> repositoryProvider;

  public LoginViewModelFactory_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginViewModelFactory get() {
    // A new LoginViewModelFactory is made on every call, each with the repository the provider
    // returns at that time.
    return newInstance(repositoryProvider.get());
  }

  public static LoginViewModelFactory_Factory create(Provider<ApiRepository> repositoryProvider) {
    return new LoginViewModelFactory_Factory(repositoryProvider);
  }

  public static LoginViewModelFactory newInstance(ApiRepository repository) {
    return new LoginViewModelFactory(repository);
  }
}
