/*
 * Supplies the SharedPreferences from FanDataStoreModule.providePreferences for a Context taken
 * from a provider. This is a different module method from provideEncryptedPreferencesStorage, even
 * though both return SharedPreferences.
 */
package com.mimeza.fromm.data.datasource.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;
import android.content.SharedPreferences;

public final class FanDataStoreModule_ProvidePreferencesFactory implements Factory {
  private final Provider contextProvider;

  public FanDataStoreModule_ProvidePreferencesFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static FanDataStoreModule_ProvidePreferencesFactory create(Provider contextProvider) {
    return new FanDataStoreModule_ProvidePreferencesFactory(contextProvider);
  }

  /**
   * Calls the module's singleton INSTANCE on every invocation. checkNotNullFromProvides turns a
   * null result into a NullPointerException.
   */
  public static SharedPreferences providePreferences(Context context) {
    SharedPreferences preferences = FanDataStoreModule.INSTANCE.providePreferences(context);
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences((Context) contextProvider.get());
  }
}
