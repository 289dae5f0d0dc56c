/*
 * Serves the DiscussionViewModel key string through the Factory interface. create returns a single
 * lazily built instance, and both get and provide forward to KeyModule.provide.
 */
package com.alsanor.nameonline.discussion.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscussionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DiscussionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide is turned into an immediate exception here rather than being
    // passed on.
    return Preconditions.checkNotNullFromProvides(DiscussionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DiscussionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiscussionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
