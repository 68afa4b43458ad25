/*
 * Supplies the DataStore that ArtiDataStoreModule.providePreferencesDataStore creates from an
 * application Context. The Context is taken from its provider on every get() call.
 */
package com.mimeza.fromm.data.datasource.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

import androidx.datastore.core.DataStore;

public final class ArtiDataStoreModule_ProvidePreferencesDataStoreFactory implements Factory {
  private final Provider appContextProvider;

  public ArtiDataStoreModule_ProvidePreferencesDataStoreFactory(Provider appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static ArtiDataStoreModule_ProvidePreferencesDataStoreFactory create(
      Provider appContextProvider) {
    return new ArtiDataStoreModule_ProvidePreferencesDataStoreFactory(appContextProvider);
  }

  /**
   * This method calls the module every time, so any reuse of one DataStore instance across calls
   * is up to the module. A null result is rejected with NullPointerException by
   * checkNotNullFromProvides.
   */
  public static DataStore providePreferencesDataStore(Context appContext) {
    DataStore dataStore = ArtiDataStoreModule.INSTANCE.providePreferencesDataStore(appContext);
    Preconditions.checkNotNullFromProvides(dataStore);
    return dataStore;
  }

  @Override
  public DataStore get() {
    return providePreferencesDataStore((Context) appContextProvider.get());
  }
}
