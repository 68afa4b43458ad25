/*
 * Produces an ArtiPreferenceDataSource from three inputs: a SharedPreferences, a second
 * SharedPreferences passed as the encrypted one, and a DataStore. Each input is resolved from its
 * own provider and all three go to ArtiDataStoreModule.providePreferencesDataSource. The
 * constructor and create() only keep the providers. Every get() resolves all three again and calls
 * the module again.
 */
package com.mimeza.fromm.data.datasource.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;

import com.mimeza.fromm.data.datasource.datastore.ArtiPreferenceDataSource;

public final class ArtiDataStoreModule_ProvidePreferencesDataSourceFactory implements Factory {
  /**
   * This provider and encryptedPreferencesProvider both yield SharedPreferences, so only their
   * position tells them apart. Swapping them would still compile and cast, but it would hand the
   * module each store in the other's place.
   */
  private final Provider preferencesProvider;

  private final Provider encryptedPreferencesProvider;

  private final Provider dataStorePreferencesProvider;

  public ArtiDataStoreModule_ProvidePreferencesDataSourceFactory(
      Provider preferencesProvider,
      Provider encryptedPreferencesProvider,
      Provider dataStorePreferencesProvider) {
    this.preferencesProvider = preferencesProvider;
    this.encryptedPreferencesProvider = encryptedPreferencesProvider;
    this.dataStorePreferencesProvider = dataStorePreferencesProvider;
  }

  public static ArtiDataStoreModule_ProvidePreferencesDataSourceFactory create(
      Provider preferencesProvider,
      Provider encryptedPreferencesProvider,
      Provider dataStorePreferencesProvider) {
    return new ArtiDataStoreModule_ProvidePreferencesDataSourceFactory(preferencesProvider, encryptedPreferencesProvider, dataStorePreferencesProvider);
  }

  /**
   * A null result from the module becomes a NullPointerException through checkNotNullFromProvides
   * instead of being returned.
   */
  public static ArtiPreferenceDataSource providePreferencesDataSource(
      SharedPreferences preferences, SharedPreferences encryptedPreferences,
      DataStore dataStorePreferences) {
    ArtiPreferenceDataSource source = ArtiDataStoreModule.INSTANCE.providePreferencesDataSource(preferences, encryptedPreferences, dataStorePreferences);
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }

  @Override
  public ArtiPreferenceDataSource get() {
    // Arguments resolve in the order plain, encrypted, DataStore. Each cast from a raw provider
    // throws ClassCastException if the bound value has another type.
    return providePreferencesDataSource((SharedPreferences) preferencesProvider.get(), (SharedPreferences) encryptedPreferencesProvider.get(), (DataStore) dataStorePreferencesProvider.get());
  }
}
