package com.alsanor.nameonline.profile.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendFeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SendFeedbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared, lazily created instance. Class initialization guarantees it is built
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast if KeyModule.provide() returns null.
    return Preconditions.checkNotNullFromProvides(SendFeedbackViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SendFeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendFeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
