/*
 * Exposes KeyModule's class-name string as a Factory. Both get and the static provide call
 * KeyModule.provide and reject a null result, and create always returns one shared instance.
 */
package com.alsanor.nameonline.three_d_learn.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LearnViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LearnViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder defers building the shared instance until create first touches it, relying
   * on the JVM's lazy class initialisation.
   */
  private static final class InstanceHolder {
    private static final LearnViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LearnViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
