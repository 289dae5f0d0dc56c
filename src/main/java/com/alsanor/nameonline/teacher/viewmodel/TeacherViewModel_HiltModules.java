/*
 * Registers TeacherViewModel in two multibindings by its fully qualified class name. BindsModule
 * inserts it into a String-keyed map of ViewModel, and KeyModule adds the same name to a String
 * set. Both strings are the same literal, so the set names exactly the map key.
 */
package com.alsanor.nameonline.teacher.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeacherViewModel_HiltModules {
  private TeacherViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alsanor.nameonline.teacher.viewmodel.TeacherViewModel")
    public abstract ViewModel binds(TeacherViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alsanor.nameonline.teacher.viewmodel.TeacherViewModel";
    }
  }
}
