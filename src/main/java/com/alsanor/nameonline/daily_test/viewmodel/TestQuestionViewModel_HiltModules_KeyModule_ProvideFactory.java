/*
 * Turns KeyModule.provide into a Factory of String. Both get and the static provide return the
 * TestQuestionViewModel class name, checked for null. create hands back one lazily created
 * instance rather than a new factory each time.
 */
package com.alsanor.nameonline.daily_test.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TestQuestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestQuestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module method ever returned null, this check would throw immediately.
    return Preconditions.checkNotNullFromProvides(TestQuestionViewModel_HiltModules.KeyModule.provide());
  }

  // The nested holder delays building INSTANCE until create first touches it.
  private static final class InstanceHolder {
    private static final TestQuestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestQuestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
