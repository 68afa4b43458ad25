package com.mimeza.fromm.data.datasource.datastore;

import E9.c_2;

import androidx.datastore.core.DataStore;

public final class FanPersistentPreferenceDataSource_Factory implements c_2 {
    private final c_2 currentRegionProvider;
    private final c_2 dataStoreProvider;

    /**
     * The first provider must yield a DataStore and the second a String region. A mismatch shows
     * up only as a ClassCastException in get().
     */
    public FanPersistentPreferenceDataSource_Factory(c_2 provider, c_2 provider2) {
        this.dataStoreProvider = provider;
        this.currentRegionProvider = provider2;
    }

    public static FanPersistentPreferenceDataSource_Factory create(c_2 provider, c_2 provider2) {
        return new FanPersistentPreferenceDataSource_Factory(provider, provider2);
    }

    public static FanPersistentPreferenceDataSource newInstance(DataStore dataStore, String str) {
        return new FanPersistentPreferenceDataSource(dataStore, str);
    }

    @Override
    public FanPersistentPreferenceDataSource get() {
        return newInstance((DataStore) this.dataStoreProvider.get(), (String) this.currentRegionProvider.get());
    }
}
