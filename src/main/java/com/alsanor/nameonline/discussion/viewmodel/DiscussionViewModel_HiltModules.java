/*
 * Makes DiscussionViewModel reachable by its class-name string. BindsModule adds the instance to a
 * map of ViewModel keyed by that string, and KeyModule contributes the identical string to a set.
 */
package com.alsanor.nameonline.discussion.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DiscussionViewModel_HiltModules {
  private DiscussionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alsanor.nameonline.discussion.viewmodel.DiscussionViewModel")
    public abstract ViewModel binds(DiscussionViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This value and the @StringKey in BindsModule have to stay identical, or the set entry and
      // the map key no longer line up.
      return "com.alsanor.nameonline.discussion.viewmodel.DiscussionViewModel";
    }
  }
}
