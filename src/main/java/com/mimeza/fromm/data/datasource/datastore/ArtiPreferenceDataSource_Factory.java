/*
 * Dagger factory that assembles an ArtiPreferenceDataSource from two SharedPreferences and a
 * DataStore. create only stores the three providers. get reads one value from each provider and
 * passes them to newInstance, which calls the constructor directly.
 */
package com.mimeza.fromm.data.datasource.datastore;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;

public final class ArtiPreferenceDataSource_Factory implements Factory {
    private final Provider dataStorePreferencesProvider;
    private final Provider encryptedPreferencesProvider;
    private final Provider preferencesProvider;

    /**
     * Position fixes meaning: plain preferences, then encrypted, then DataStore. The fields are
     * declared in another order, so match them by name.
     */
    public ArtiPreferenceDataSource_Factory(Provider provider, Provider provider2, Provider provider3) {
        this.preferencesProvider = provider;
        this.encryptedPreferencesProvider = provider2;
        this.dataStorePreferencesProvider = provider3;
    }

    public static ArtiPreferenceDataSource_Factory create(Provider provider, Provider provider2, Provider provider3) {
        return new ArtiPreferenceDataSource_Factory(provider, provider2, provider3);
    }

    public static ArtiPreferenceDataSource newInstance(SharedPreferences sharedPreferences, SharedPreferences sharedPreferences2, DataStore dataStore) {
        return new ArtiPreferenceDataSource(sharedPreferences, sharedPreferences2, dataStore);
    }

    @Override
    public ArtiPreferenceDataSource get() {
        // Both preference casts share one type, so swapped providers raise no compile or cast
        // error.
        return newInstance((SharedPreferences) this.preferencesProvider.get(), (SharedPreferences) this.encryptedPreferencesProvider.get(), (DataStore) this.dataStorePreferencesProvider.get());
    }
}
