package com.mimeza.fromm.data.datasource.di;

import provider.ValueProvider;

import androidx.datastore.core.DataStore;

import com.mimeza.fromm.data.datasource.datastore.FanPersistentPreferenceDataSource;

/**
 * Builds FanPersistentPreferenceDataSource from the persistent DataStore and a region flavor
 * string.
 */
public final class FanDataStoreModule_ProvidePersistentPreferencesDataSourceFactory implements ValueProvider {
  private final ValueProvider dataStoreProvider;

  private final ValueProvider regionFlavorProvider;

  /**
   * The DataStore provider comes first and the regionFlavor provider second. Both parameters are
   * untyped, so swapping them compiles and fails only at the casts in get().
   */
  public FanDataStoreModule_ProvidePersistentPreferencesDataSourceFactory(
      ValueProvider dataStoreProvider,
      ValueProvider regionFlavorProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.regionFlavorProvider = regionFlavorProvider;
  }

  public static FanDataStoreModule_ProvidePersistentPreferencesDataSourceFactory create(
      ValueProvider dataStoreProvider,
      ValueProvider regionFlavorProvider) {
    return new FanDataStoreModule_ProvidePersistentPreferencesDataSourceFactory(dataStoreProvider, regionFlavorProvider);
  }

  public static FanPersistentPreferenceDataSource providePersistentPreferencesDataSource(
      DataStore dataStore, String regionFlavor) {
    FanPersistentPreferenceDataSource source = FanDataStoreModule.INSTANCE.providePersistentPreferencesDataSource(dataStore, regionFlavor);
    checks.NullChecks.requireProvided(source);
    return source;
  }

  @Override
  public FanPersistentPreferenceDataSource get() {
    // A regionFlavor provider that yields something other than a String throws ClassCastException
    // here.
    return providePersistentPreferencesDataSource((DataStore) dataStoreProvider.get(), (String) regionFlavorProvider.get());
  }
}
