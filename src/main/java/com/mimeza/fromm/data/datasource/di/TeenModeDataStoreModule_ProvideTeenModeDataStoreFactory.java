/*
 * Supplies the DataStore that TeenModeDataStoreModule.provideTeenModeDataStore builds from an
 * application Context. The Context is resolved from its provider on each get() call.
 */
package com.mimeza.fromm.data.datasource.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

import androidx.datastore.core.DataStore;

public final class TeenModeDataStoreModule_ProvideTeenModeDataStoreFactory implements Factory {
  private final Provider appContextProvider;

  public TeenModeDataStoreModule_ProvideTeenModeDataStoreFactory(Provider appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static TeenModeDataStoreModule_ProvideTeenModeDataStoreFactory create(
      Provider appContextProvider) {
    return new TeenModeDataStoreModule_ProvideTeenModeDataStoreFactory(appContextProvider);
  }

  /**
   * The module is called every time, so any caching of the DataStore belongs to the module.
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static DataStore provideTeenModeDataStore(Context appContext) {
    DataStore dataStore = TeenModeDataStoreModule.INSTANCE.provideTeenModeDataStore(appContext);
    Preconditions.checkNotNullFromProvides(dataStore);
    return dataStore;
  }

  @Override
  public DataStore get() {
    return provideTeenModeDataStore((Context) appContextProvider.get());
  }
}
