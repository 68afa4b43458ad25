package com.mimeza.fromm.data.datasource.di;

import provider.ValueProvider;

import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;

import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource;

/**
 * Builds FanSessionPreferenceDataSource from plain preferences, encrypted preferences and the
 * session DataStore.
 */
public final class FanDataStoreModule_ProvideSessionPreferencesDataSourceFactory implements ValueProvider {
  private final ValueProvider preferencesProvider;

  private final ValueProvider encryptedPreferencesProvider;

  private final ValueProvider dataStoreProvider;

  /**
   * Both preference providers yield SharedPreferences, so a swap passes every cast silently. The
   * DataStore provider should be the session one, because a persistent DataStore also passes the
   * cast.
   */
  public FanDataStoreModule_ProvideSessionPreferencesDataSourceFactory(
      ValueProvider preferencesProvider,
      ValueProvider encryptedPreferencesProvider,
      ValueProvider dataStoreProvider) {
    this.preferencesProvider = preferencesProvider;
    this.encryptedPreferencesProvider = encryptedPreferencesProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static FanDataStoreModule_ProvideSessionPreferencesDataSourceFactory create(
      ValueProvider preferencesProvider,
      ValueProvider encryptedPreferencesProvider,
      ValueProvider dataStoreProvider) {
    return new FanDataStoreModule_ProvideSessionPreferencesDataSourceFactory(preferencesProvider, encryptedPreferencesProvider, dataStoreProvider);
  }

  public static FanSessionPreferenceDataSource provideSessionPreferencesDataSource(
      SharedPreferences preferences, SharedPreferences encryptedPreferences,
      DataStore dataStore) {
    FanSessionPreferenceDataSource source = FanDataStoreModule.INSTANCE.provideSessionPreferencesDataSource(preferences, encryptedPreferences, dataStore);
    checks.NullChecks.requireProvided(source);
    return source;
  }

  @Override
  public FanSessionPreferenceDataSource get() {
    // Providers are resolved in argument order. A wrong type throws ClassCastException before the
    // module is called.
    return provideSessionPreferencesDataSource((SharedPreferences) preferencesProvider.get(), (SharedPreferences) encryptedPreferencesProvider.get(), (DataStore) dataStoreProvider.get());
  }
}
