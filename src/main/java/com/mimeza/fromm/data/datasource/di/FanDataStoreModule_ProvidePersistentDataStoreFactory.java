/*
 * Supplies the DataStore that FanDataStoreModule.providePersistentDataStore builds from an
 * application Context. The Context is pulled from its provider every time get() is called.
 */
package com.mimeza.fromm.data.datasource.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

import androidx.datastore.core.DataStore;

public final class FanDataStoreModule_ProvidePersistentDataStoreFactory implements Factory {
  private final Provider appContextProvider;

  public FanDataStoreModule_ProvidePersistentDataStoreFactory(Provider appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static FanDataStoreModule_ProvidePersistentDataStoreFactory create(
      Provider appContextProvider) {
    return new FanDataStoreModule_ProvidePersistentDataStoreFactory(appContextProvider);
  }

  /**
   * The module is invoked on each call, so whether callers share one DataStore depends on the
   * module. A null return is rejected by checkNotNullFromProvides with NullPointerException.
   */
  public static DataStore providePersistentDataStore(Context appContext) {
    DataStore dataStore = FanDataStoreModule.INSTANCE.providePersistentDataStore(appContext);
    Preconditions.checkNotNullFromProvides(dataStore);
    return dataStore;
  }

  @Override
  public DataStore get() {
    return providePersistentDataStore((Context) appContextProvider.get());
  }
}
