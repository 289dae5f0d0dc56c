/*
 * Registers ProfileViewModel with Hilt. BindsModule adds the injected instance to a ViewModel map
 * under its class-name string. KeyModule contributes that same string to a set. The two literals
 * must be kept identical if the class is renamed or moved.
 */
package com.alsanor.nameonline.profile.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alsanor.nameonline.profile.viewmodel.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel profileViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alsanor.nameonline.profile.viewmodel.ProfileViewModel";
    }
  }
}
