/*
 * Registers ChatViewModel with Hilt through two Dagger modules. KeyModule adds the class's fully
 * qualified name to a multibound set of strings. BindsModule puts the ViewModel into a multibound
 * map under that same string.
 */
package com.alsanor.nameonline.chat.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatViewModel_HiltModules {
  /**
   * The private constructor keeps this outer holder class from being instantiated.
   */
  private ChatViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alsanor.nameonline.chat.viewmodel.ChatViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no wrapper, so the map value is the ChatViewModel itself.
     */
    @Binds
    @IntoMap
    @StringKey("com.alsanor.nameonline.chat.viewmodel.ChatViewModel")
    public abstract ViewModel binds(ChatViewModel vm);
  }
}
