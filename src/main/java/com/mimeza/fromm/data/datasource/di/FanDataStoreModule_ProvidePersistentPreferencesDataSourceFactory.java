/*
 * Builds a FanPersistentPreferenceDataSource by combining a DataStore and a region flavor String,
 * both from providers, through FanDataStoreModule.providePersistentPreferencesDataSource. The
 * providers are only stored at construction, and both are resolved again on every get().
 */
package com.mimeza.fromm.data.datasource.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import androidx.datastore.core.DataStore;

import com.mimeza.fromm.data.datasource.datastore.FanPersistentPreferenceDataSource;

public final class FanDataStoreModule_ProvidePersistentPreferencesDataSourceFactory implements Factory {
  private final Provider dataStoreProvider;

  /**
   * get() casts this provider's value to String, so a binding of any other type throws
   * ClassCastException there.
   */
  private final Provider regionFlavorProvider;

  public FanDataStoreModule_ProvidePersistentPreferencesDataSourceFactory(
      Provider dataStoreProvider,
      Provider regionFlavorProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.regionFlavorProvider = regionFlavorProvider;
  }

  public static FanDataStoreModule_ProvidePersistentPreferencesDataSourceFactory create(
      Provider dataStoreProvider,
      Provider regionFlavorProvider) {
    return new FanDataStoreModule_ProvidePersistentPreferencesDataSourceFactory(dataStoreProvider, regionFlavorProvider);
  }

  /**
   * The region flavor is passed to the module unchanged. A null source from the module is turned
   * into a NullPointerException.
   */
  public static FanPersistentPreferenceDataSource providePersistentPreferencesDataSource(
      DataStore dataStore, String regionFlavor) {
    FanPersistentPreferenceDataSource source = FanDataStoreModule.INSTANCE.providePersistentPreferencesDataSource(dataStore, regionFlavor);
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }

  @Override
  public FanPersistentPreferenceDataSource get() {
    // The DataStore is resolved before the region flavor, following Java's left-to-right argument
    // evaluation.
    return providePersistentPreferencesDataSource((DataStore) dataStoreProvider.get(), (String) regionFlavorProvider.get());
  }
}
