/*
 * Registers CreateDiscussionViewModel in two places under one class-name string. BindsModule puts
 * the bound instance into a String-keyed map of ViewModel, and KeyModule adds the same string to a
 * set of String.
 */
package com.alsanor.nameonline.discussion.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateDiscussionViewModel_HiltModules {
  private CreateDiscussionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alsanor.nameonline.discussion.viewmodel.CreateDiscussionViewModel")
    public abstract ViewModel binds(CreateDiscussionViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey above character for character, so renaming or moving the class
      // means updating both strings together.
      return "com.alsanor.nameonline.discussion.viewmodel.CreateDiscussionViewModel";
    }
  }
}
