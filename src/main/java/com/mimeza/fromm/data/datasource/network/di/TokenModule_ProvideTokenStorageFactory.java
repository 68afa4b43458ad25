/*
 * Supplies the TokenStorage from TokenModule.INSTANCE with no injected inputs, and create returns
 * one shared factory held in InstanceHolder.
 */
package com.mimeza.fromm.data.datasource.network.di;

import dagger.internal.Factory;

import com.mimeza.fromm.data.datasource.network.utils.TokenStorage;

public final class TokenModule_ProvideTokenStorageFactory implements Factory {
  @Override
  public TokenStorage get() {
    return provideTokenStorage();
  }

  public static TokenModule_ProvideTokenStorageFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TokenStorage provideTokenStorage() {
    TokenStorage storage = TokenModule.INSTANCE.provideTokenStorage();
    // Throws if the module returns null, so get never hands out a null storage.
    dagger.internal.Preconditions.checkNotNullFromProvides(storage);
    return storage;
  }

  public static final class InstanceHolder {
    static final TokenModule_ProvideTokenStorageFactory INSTANCE = new TokenModule_ProvideTokenStorageFactory();

    private InstanceHolder() {}
  }
}
