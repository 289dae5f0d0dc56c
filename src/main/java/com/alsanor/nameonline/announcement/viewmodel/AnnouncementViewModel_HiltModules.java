package com.alsanor.nameonline.announcement.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A collection of annotations to help construct the Hilt module for {@link
 * com.alsanor.nameonline.announcement.viewmodel.AnnouncementViewModel}.
 *
 * You should not depend on this types in your code.
 *
 */
public final class AnnouncementViewModel_HiltModules {
  private AnnouncementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keyed by the fully qualified class name, which must equal KeyModule's string exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.alsanor.nameonline.announcement.viewmodel.AnnouncementViewModel")
    public abstract ViewModel binds(AnnouncementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same literal as the StringKey above; renaming or moving the class requires updating both
      // together.
      return "com.alsanor.nameonline.announcement.viewmodel.AnnouncementViewModel";
    }
  }
}
