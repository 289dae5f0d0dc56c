package com.alsanor.nameonline;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A collection of annotations to help construct the Hilt module for {@link
 * com.alsanor.nameonline.MainActivityViewModel}.
 *
 * You should not depend on this types in your code.
 *
 */
public final class MainActivityViewModel_HiltModules {
  private MainActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the fully qualified class name and must equal the string in KeyModule.
     */
    @Binds
    @IntoMap
    @StringKey("com.alsanor.nameonline.MainActivityViewModel")
    public abstract ViewModel binds(MainActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey above exactly, or the view model cannot be looked up.
      return "com.alsanor.nameonline.MainActivityViewModel";
    }
  }
}
