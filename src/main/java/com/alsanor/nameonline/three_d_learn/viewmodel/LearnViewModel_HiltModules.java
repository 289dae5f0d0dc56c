/*
 * Registers LearnViewModel in two places, both under its fully qualified class name. BindsModule
 * enters it in a ViewModel map, and KeyModule adds the same string to a set of keys.
 */
package com.alsanor.nameonline.three_d_learn.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LearnViewModel_HiltModules {
  private LearnViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alsanor.nameonline.three_d_learn.viewmodel.LearnViewModel")
    public abstract ViewModel binds(LearnViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alsanor.nameonline.three_d_learn.viewmodel.LearnViewModel";
    }
  }
}
