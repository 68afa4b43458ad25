/*
 * Dagger factory that builds a FanPersistentPreferenceDataSource from a DataStore and a region
 * String, pulling both from their providers on each get and handing them to newInstance.
 */
package com.mimeza.fromm.data.datasource.datastore;

import dagger.internal.Factory;
import javax.inject.Provider;

import androidx.datastore.core.DataStore;

public final class FanPersistentPreferenceDataSource_Factory implements Factory {
    private final Provider currentRegionProvider;
    private final Provider dataStoreProvider;

    /**
     * The DataStore provider comes first and the String provider second. Because the Provider
     * types are raw, a swap shows up only as a ClassCastException in get.
     */
    public FanPersistentPreferenceDataSource_Factory(Provider provider, Provider provider2) {
        this.dataStoreProvider = provider;
        this.currentRegionProvider = provider2;
    }

    public static FanPersistentPreferenceDataSource_Factory create(Provider provider, Provider provider2) {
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
