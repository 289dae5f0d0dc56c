/*
 * Supplies KeyModule's class-name string as a Dagger Factory, sharing one lazily created factory
 * instance through a holder class.
 */
package com.alsanor.nameonline.verification.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, because Dagger does not allow null from a
    // @Provides method that lacks @Nullable.
    return Preconditions.checkNotNullFromProvides(VerificationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested class delays creating INSTANCE until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final VerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
