package com.mimeza.fromm.data.datasource.network.utils;

import E9.c_2;

/**
 * Each get reads both providers again, so the token storage and version name are whatever they
 * return at that moment.
 */
public final class HeaderInterceptor_Factory implements c_2 {
  private final c_2 tokenStorageProvider;

  private final c_2 versionNameProvider;

  public HeaderInterceptor_Factory(c_2 tokenStorageProvider,
      c_2 versionNameProvider) {
    this.tokenStorageProvider = tokenStorageProvider;
    this.versionNameProvider = versionNameProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // The version name is typed only by this cast, so a non-String value throws before the
    // interceptor exists.
    return newInstance((TokenStorage) tokenStorageProvider.get(), (String) versionNameProvider.get());
  }

  public static HeaderInterceptor_Factory create(c_2 tokenStorageProvider,
      c_2 versionNameProvider) {
    return new HeaderInterceptor_Factory(tokenStorageProvider, versionNameProvider);
  }

  public static HeaderInterceptor newInstance(TokenStorage tokenStorage, String versionName) {
    return new HeaderInterceptor(tokenStorage, versionName);
  }
}
