/*
 * Dagger factory that creates a FanSessionPreferenceDataSource from a plain SharedPreferences, an
 * encrypted one and a DataStore. Every get asks each provider again and builds a fresh instance
 * through newInstance.
 */
package com.mimeza.fromm.data.datasource.datastore;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;

public final class FanSessionPreferenceDataSource_Factory implements Factory {
    private final Provider dataStoreProvider;
    private final Provider encryptedPreferencesProvider;
    private final Provider preferencesProvider;

    /**
     * Order is plain preferences, encrypted preferences, DataStore. The field declarations follow
     * a different order, so rely on names when editing.
     */
    public FanSessionPreferenceDataSource_Factory(Provider provider, Provider provider2, Provider provider3) {
        this.preferencesProvider = provider;
        this.encryptedPreferencesProvider = provider2;
        this.dataStoreProvider = provider3;
    }

    public static FanSessionPreferenceDataSource_Factory create(Provider provider, Provider provider2, Provider provider3) {
        return new FanSessionPreferenceDataSource_Factory(provider, provider2, provider3);
    }

    public static FanSessionPreferenceDataSource newInstance(SharedPreferences sharedPreferences, SharedPreferences sharedPreferences2, DataStore dataStore) {
        return new FanSessionPreferenceDataSource(sharedPreferences, sharedPreferences2, dataStore);
    }

    @Override
    public FanSessionPreferenceDataSource get() {
        // The two SharedPreferences casts cannot catch crossed providers, since both values have
        // the same type.
        return newInstance((SharedPreferences) this.preferencesProvider.get(), (SharedPreferences) this.encryptedPreferencesProvider.get(), (DataStore) this.dataStoreProvider.get());
    }
}
