/*
 * Supplies the SharedPreferences that ArtiDataStoreModule.provideEncryptedPreferencesStorage
 * builds from a Context. The Context comes from a provider and is fetched again on every get()
 * call.
 */
package com.mimeza.fromm.data.datasource.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;
import android.content.SharedPreferences;

public final class ArtiDataStoreModule_ProvideEncryptedPreferencesStorageFactory implements Factory {
  private final Provider contextProvider;

  public ArtiDataStoreModule_ProvideEncryptedPreferencesStorageFactory(
      Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ArtiDataStoreModule_ProvideEncryptedPreferencesStorageFactory create(
      Provider contextProvider) {
    return new ArtiDataStoreModule_ProvideEncryptedPreferencesStorageFactory(contextProvider);
  }

  /**
   * Delegates to the module's singleton INSTANCE. checkNotNullFromProvides throws
   * NullPointerException if the module returns null, so a null is never handed on.
   */
  public static SharedPreferences provideEncryptedPreferencesStorage(Context context) {
    SharedPreferences preferences = ArtiDataStoreModule.INSTANCE.provideEncryptedPreferencesStorage(context);
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }

  @Override
  public SharedPreferences get() {
    // The Context is resolved per call rather than at construction, so building this factory never
    // touches it.
    return provideEncryptedPreferencesStorage((Context) contextProvider.get());
  }
}
