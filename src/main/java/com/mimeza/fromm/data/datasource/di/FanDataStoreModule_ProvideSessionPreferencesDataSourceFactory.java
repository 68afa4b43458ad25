/*
 * Produces a FanSessionPreferenceDataSource from three inputs: a SharedPreferences, a second
 * SharedPreferences passed as the encrypted one, and a DataStore. Each comes from its own provider
 * and all three go to FanDataStoreModule.provideSessionPreferencesDataSource. Construction only
 * keeps the providers. Every get() resolves all three again and calls the module again.
 */
package com.mimeza.fromm.data.datasource.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;

import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource;

public final class FanDataStoreModule_ProvideSessionPreferencesDataSourceFactory implements Factory {
  /**
   * This provider and encryptedPreferencesProvider share the SharedPreferences type, so only their
   * order distinguishes them. Swapping them would compile and cast without error but give the
   * module each store in the other's place.
   */
  private final Provider preferencesProvider;

  private final Provider encryptedPreferencesProvider;

  private final Provider dataStoreProvider;

  public FanDataStoreModule_ProvideSessionPreferencesDataSourceFactory(
      Provider preferencesProvider,
      Provider encryptedPreferencesProvider,
      Provider dataStoreProvider) {
    this.preferencesProvider = preferencesProvider;
    this.encryptedPreferencesProvider = encryptedPreferencesProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static FanDataStoreModule_ProvideSessionPreferencesDataSourceFactory create(
      Provider preferencesProvider,
      Provider encryptedPreferencesProvider,
      Provider dataStoreProvider) {
    return new FanDataStoreModule_ProvideSessionPreferencesDataSourceFactory(preferencesProvider, encryptedPreferencesProvider, dataStoreProvider);
  }

  /**
   * A null result from the module becomes a NullPointerException through checkNotNullFromProvides
   * rather than being returned.
   */
  public static FanSessionPreferenceDataSource provideSessionPreferencesDataSource(
      SharedPreferences preferences, SharedPreferences encryptedPreferences,
      DataStore dataStore) {
    FanSessionPreferenceDataSource source = FanDataStoreModule.INSTANCE.provideSessionPreferencesDataSource(preferences, encryptedPreferences, dataStore);
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }

  @Override
  public FanSessionPreferenceDataSource get() {
    // Arguments resolve in the order plain, encrypted, DataStore. Each cast from a raw provider
    // throws ClassCastException on a mismatched binding.
    return provideSessionPreferencesDataSource((SharedPreferences) preferencesProvider.get(), (SharedPreferences) encryptedPreferencesProvider.get(), (DataStore) dataStoreProvider.get());
  }
}
