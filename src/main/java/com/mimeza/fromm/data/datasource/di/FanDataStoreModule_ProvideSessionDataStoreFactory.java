/*
 * Supplies the DataStore that FanDataStoreModule.provideSessionDataStore creates from an
 * application Context. This is a separate module method from providePersistentDataStore, though
 * the result type is the same.
 */
package com.mimeza.fromm.data.datasource.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

import androidx.datastore.core.DataStore;

public final class FanDataStoreModule_ProvideSessionDataStoreFactory implements Factory {
  private final Provider appContextProvider;

  public FanDataStoreModule_ProvideSessionDataStoreFactory(Provider appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static FanDataStoreModule_ProvideSessionDataStoreFactory create(
      Provider appContextProvider) {
    return new FanDataStoreModule_ProvideSessionDataStoreFactory(appContextProvider);
  }

  /**
   * This method asks the module on every call, so reuse of one instance is up to the module. A
   * null result is rejected with NullPointerException.
   */
  public static DataStore provideSessionDataStore(Context appContext) {
    DataStore dataStore = FanDataStoreModule.INSTANCE.provideSessionDataStore(appContext);
    Preconditions.checkNotNullFromProvides(dataStore);
    return dataStore;
  }

  @Override
  public DataStore get() {
    return provideSessionDataStore((Context) appContextProvider.get());
  }
}
