/*
 * Supplies HeaderInterceptor objects: get reads a TokenStorage and a version-name String from the
 * two stored providers and passes them to newInstance, which constructs a new interceptor on each
 * call.
 */
package com.mimeza.fromm.data.datasource.network.utils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HeaderInterceptor_Factory implements Factory {
  private final Provider tokenStorageProvider;

  private final Provider versionNameProvider;

  public HeaderInterceptor_Factory(Provider tokenStorageProvider,
      Provider versionNameProvider) {
    this.tokenStorageProvider = tokenStorageProvider;
    this.versionNameProvider = versionNameProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // Provider results are cast without checking, so a provider returning another type fails here
    // with ClassCastException, while a null from either goes on to the constructor unchanged.
    return newInstance((TokenStorage) tokenStorageProvider.get(), (String) versionNameProvider.get());
  }

  public static HeaderInterceptor_Factory create(Provider tokenStorageProvider,
      Provider versionNameProvider) {
    return new HeaderInterceptor_Factory(tokenStorageProvider, versionNameProvider);
  }

  public static HeaderInterceptor newInstance(TokenStorage tokenStorage, String versionName) {
    return new HeaderInterceptor(tokenStorage, versionName);
  }
}
