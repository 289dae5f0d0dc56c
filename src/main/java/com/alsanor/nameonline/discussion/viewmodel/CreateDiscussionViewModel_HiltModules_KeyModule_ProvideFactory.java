/*
 * Exposes the CreateDiscussionViewModel key string as a Factory. get and the static provide both
 * end in KeyModule.provide, and because the factory holds no state, create returns one shared
 * instance.
 */
package com.alsanor.nameonline.discussion.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateDiscussionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateDiscussionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so callers never
    // receive a null key.
    return Preconditions.checkNotNullFromProvides(CreateDiscussionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on the first create call only, which the JVM performs once and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final CreateDiscussionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateDiscussionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
