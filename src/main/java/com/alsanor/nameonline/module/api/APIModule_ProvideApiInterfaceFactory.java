/*
 * Hands out the ApiService from APIModule.provideApiInterface through Dagger's Factory interface,
 * calling the module again on every get().
 */
package com.alsanor.nameonline.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class APIModule_ProvideApiInterfaceFactory implements Factory<ApiService> {
  private final APIModule module;

  public APIModule_ProvideApiInterfaceFactory(APIModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideApiInterface(module);
  }

  public static APIModule_ProvideApiInterfaceFactory create(APIModule module) {
    return new APIModule_ProvideApiInterfaceFactory(module);
  }

  /**
   * Being static, a component that holds only the module can call this without a factory object; a
   * null result throws here instead of being injected.
   */
  public static ApiService provideApiInterface(APIModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiInterface());
  }
}
