/*
 * Registers PracticeQuestionViewModel with Hilt through two Dagger modules. BindsModule adds the
 * view model to a map of ViewModel bindings, keyed by its fully qualified class name. KeyModule
 * adds the same name to a set of strings.
 */
package com.alsanor.nameonline.questionbank.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings("ClassNameShadowing")
public final class PracticeQuestionViewModel_HiltModules {
  private PracticeQuestionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alsanor.nameonline.questionbank.viewmodel.PracticeQuestionViewModel")
    public abstract ViewModel binds(PracticeQuestionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string matches the StringKey on binds, so the set entry and the map key name the same
      // view model.
      return "com.alsanor.nameonline.questionbank.viewmodel.PracticeQuestionViewModel";
    }
  }
}
