/*
 * Supplies the TeacherViewModel key string as a Factory<String>. get() and the static provide()
 * both return KeyModule.provide(), checked to be non-null.
 */
package com.alsanor.nameonline.teacher.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeacherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeacherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so the holder class lazily creates one shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TeacherViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TeacherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeacherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
