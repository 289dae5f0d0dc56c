/*
 * Makes CourseDetailViewModel available to Hilt's ViewModel lookup through two Dagger modules.
 * KeyModule contributes the class's fully qualified name to a multibound set of strings.
 * BindsModule maps that same string to the ViewModel in a multibound map.
 */
package com.alsanor.nameonline.courses.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CourseDetailViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated.
   */
  private CourseDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alsanor.nameonline.courses.viewmodel.CourseDetailViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map entry is the CourseDetailViewModel itself, with no wrapper.
     */
    @Binds
    @IntoMap
    @StringKey("com.alsanor.nameonline.courses.viewmodel.CourseDetailViewModel")
    public abstract ViewModel binds(CourseDetailViewModel vm);
  }
}
