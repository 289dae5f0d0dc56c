/*
 * Registers NotificationViewModel with Hilt. BindsModule puts the injected instance into a map of
 * ViewModel, keyed by the class-name string. KeyModule adds that same string to a set of strings.
 * The two literals are identical, so renaming or moving the class means changing both.
 */
package com.alsanor.nameonline.notification.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationViewModel_HiltModules {
  private NotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alsanor.nameonline.notification.viewmodel.NotificationViewModel")
    public abstract ViewModel binds(NotificationViewModel notificationViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alsanor.nameonline.notification.viewmodel.NotificationViewModel";
    }
  }
}
