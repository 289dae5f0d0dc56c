/*
 * Registers LoginViewModel under its class-name string. BindsModule places the instance into a
 * String-keyed map of ViewModel, and KeyModule puts that same string into a set.
 */
package com.alsanor.nameonline.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alsanor.nameonline.login.viewmodel.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This text and the @StringKey above must remain identical for the set entry to match the
      // map key.
      return "com.alsanor.nameonline.login.viewmodel.LoginViewModel";
    }
  }
}
