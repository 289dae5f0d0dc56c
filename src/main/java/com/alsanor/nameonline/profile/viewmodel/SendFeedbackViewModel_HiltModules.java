/*
 * Registers SendFeedbackViewModel with Hilt. BindsModule places the injected instance into a
 * ViewModel map keyed by its class-name string. KeyModule adds the same string to a set of
 * strings. Both literals must change together if the class is renamed or moved.
 */
package com.alsanor.nameonline.profile.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SendFeedbackViewModel_HiltModules {
  private SendFeedbackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alsanor.nameonline.profile.viewmodel.SendFeedbackViewModel")
    public abstract ViewModel binds(SendFeedbackViewModel sendFeedbackViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alsanor.nameonline.profile.viewmodel.SendFeedbackViewModel";
    }
  }
}
