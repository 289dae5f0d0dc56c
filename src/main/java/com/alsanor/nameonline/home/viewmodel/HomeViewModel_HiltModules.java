/*
 * Publishes HomeViewModel under its fully qualified class-name string. BindsModule adds it to a
 * String-keyed ViewModel map, and KeyModule adds the same string to a set of keys.
 */
package com.alsanor.nameonline.home.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alsanor.nameonline.home.viewmodel.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the @StringKey value above, because the two entries are matched by this
      // text.
      return "com.alsanor.nameonline.home.viewmodel.HomeViewModel";
    }
  }
}
