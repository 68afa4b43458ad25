/*
 * Dagger factory that builds a TeenModePreferenceDataSource from a DataStore and a Context, both
 * read from their providers each time get runs.
 */
package com.mimeza.fromm.data.datasource.datastore;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

import androidx.datastore.core.DataStore;

public final class TeenModePreferenceDataSource_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider dataStoreProvider;

    /**
     * The DataStore provider comes first and the Context provider second, matching newInstance.
     * Because the Provider types are raw, a wrong order fails only at the casts in get.
     */
    public TeenModePreferenceDataSource_Factory(Provider provider, Provider provider2) {
        this.dataStoreProvider = provider;
        this.contextProvider = provider2;
    }

    public static TeenModePreferenceDataSource_Factory create(Provider provider, Provider provider2) {
        return new TeenModePreferenceDataSource_Factory(provider, provider2);
    }

    public static TeenModePreferenceDataSource newInstance(DataStore dataStore, Context context) {
        return new TeenModePreferenceDataSource(dataStore, context);
    }

    @Override
    public TeenModePreferenceDataSource get() {
        return newInstance((DataStore) this.dataStoreProvider.get(), (Context) this.contextProvider.get());
    }
}
