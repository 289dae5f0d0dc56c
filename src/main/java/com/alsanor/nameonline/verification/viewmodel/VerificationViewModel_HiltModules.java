/*
 * Registers VerificationViewModel with Hilt through two Dagger modules: BindsModule puts the
 * instance into a map keyed by the class name, and KeyModule adds that same name to a set of
 * strings.
 */
package com.alsanor.nameonline.verification.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VerificationViewModel_HiltModules {
  private VerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide are the same literal; change both
     * together if the class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.alsanor.nameonline.verification.viewmodel.VerificationViewModel")
    public abstract ViewModel binds(VerificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alsanor.nameonline.verification.viewmodel.VerificationViewModel";
    }
  }
}
