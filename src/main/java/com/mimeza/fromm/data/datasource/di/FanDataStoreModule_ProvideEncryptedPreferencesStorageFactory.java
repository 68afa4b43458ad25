/*
 * Supplies the SharedPreferences that FanDataStoreModule.provideEncryptedPreferencesStorage builds
 * from a Context. The Context is fetched from its provider each time get() runs, and creating the
 * factory only stores that provider.
 */
package com.mimeza.fromm.data.datasource.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;
import android.content.SharedPreferences;

public final class FanDataStoreModule_ProvideEncryptedPreferencesStorageFactory implements Factory {
  /**
   * Kept unresolved, so the Context is looked up lazily and again on every get() call.
   */
  private final Provider contextProvider;

  public FanDataStoreModule_ProvideEncryptedPreferencesStorageFactory(
      Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static FanDataStoreModule_ProvideEncryptedPreferencesStorageFactory create(
      Provider contextProvider) {
    return new FanDataStoreModule_ProvideEncryptedPreferencesStorageFactory(contextProvider);
  }

  public static SharedPreferences provideEncryptedPreferencesStorage(Context context) {
    // The module's result must pass checkNotNullFromProvides before either this method or get() returns it.
    SharedPreferences preferences = FanDataStoreModule.INSTANCE.provideEncryptedPreferencesStorage(context);
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }

  @Override
  public SharedPreferences get() {
    // Routing get() through the static method means injection and direct calls both go through the
    // same module call and null check.
    return provideEncryptedPreferencesStorage((Context) contextProvider.get());
  }
}
