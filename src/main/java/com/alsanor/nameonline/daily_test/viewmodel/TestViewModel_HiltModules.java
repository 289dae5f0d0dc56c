/*
 * Registers TestViewModel with the string-keyed ViewModel map through BindsModule. KeyModule adds
 * its fully qualified class name to a string set.
 */
package com.alsanor.nameonline.daily_test.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TestViewModel_HiltModules {
  private TestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey value equals the string KeyModule returns, which keeps the map entry and the
     * set entry in step.
     */
    @Binds
    @IntoMap
    @StringKey("com.alsanor.nameonline.daily_test.viewmodel.TestViewModel")
    public abstract ViewModel binds(TestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alsanor.nameonline.daily_test.viewmodel.TestViewModel";
    }
  }
}
