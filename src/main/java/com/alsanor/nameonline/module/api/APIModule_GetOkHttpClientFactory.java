/*
 * Hands out the OkHttpClient that an APIModule builds, through Dagger's Factory interface. get()
 * keeps no cached client and calls the module method on every request.
 */
package com.alsanor.nameonline.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class APIModule_GetOkHttpClientFactory implements Factory<OkHttpClient> {
  private final APIModule module;

  public APIModule_GetOkHttpClientFactory(APIModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return getOkHttpClient(module);
  }

  public static APIModule_GetOkHttpClientFactory create(APIModule module) {
    return new APIModule_GetOkHttpClientFactory(module);
  }

  public static OkHttpClient getOkHttpClient(APIModule instance) {
    // Throws at once if the module returns null, so a null client never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(instance.getOkHttpClient());
  }
}
