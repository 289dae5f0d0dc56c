/*
 * Registers SignUpViewModel in two multibindings under its fully qualified class name. BindsModule
 * puts it into a String-keyed map of ViewModel, and KeyModule adds the same name to a String set.
 * Both use an identical literal, so the set entry names exactly the map key.
 */
package com.alsanor.nameonline.signup.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignUpViewModel_HiltModules {
  private SignUpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alsanor.nameonline.signup.viewmodel.SignUpViewModel")
    public abstract ViewModel binds(SignUpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alsanor.nameonline.signup.viewmodel.SignUpViewModel";
    }
  }
}
