package com.mimeza.fromm.data.datasource.datastore;

import E9.c_2;

import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;

public final class FanSessionPreferenceDataSource_Factory implements c_2 {
    private final c_2 dataStoreProvider;
    private final c_2 encryptedPreferencesProvider;
    private final c_2 preferencesProvider;

    /**
     * Argument order is fixed: plain preferences, then encrypted preferences, then the DataStore.
     * Both preference providers yield SharedPreferences, so swapping them still compiles but mixes
     * up the two stores.
     */
    public FanSessionPreferenceDataSource_Factory(c_2 provider, c_2 provider2, c_2 provider3) {
        this.preferencesProvider = provider;
        this.encryptedPreferencesProvider = provider2;
        this.dataStoreProvider = provider3;
    }

    public static FanSessionPreferenceDataSource_Factory create(c_2 provider, c_2 provider2, c_2 provider3) {
        return new FanSessionPreferenceDataSource_Factory(provider, provider2, provider3);
    }

    public static FanSessionPreferenceDataSource newInstance(SharedPreferences sharedPreferences, SharedPreferences sharedPreferences2, DataStore dataStore) {
        return new FanSessionPreferenceDataSource(sharedPreferences, sharedPreferences2, dataStore);
    }

    @Override
    public FanSessionPreferenceDataSource get() {
        return newInstance((SharedPreferences) this.preferencesProvider.get(), (SharedPreferences) this.encryptedPreferencesProvider.get(), (DataStore) this.dataStoreProvider.get());
    }
}
