package com.mimeza.fromm.data.datasource.datastore;

import E9.c_2;

import android.content.Context;

import androidx.datastore.core.DataStore;

public final class TeenModePreferenceDataSource_Factory implements c_2 {
    private final c_2 contextProvider;
    private final c_2 dataStoreProvider;

    /**
     * DataStore comes first and Context second, the reverse of the field order. If they are
     * swapped, the casts in get() throw ClassCastException.
     */
    public TeenModePreferenceDataSource_Factory(c_2 provider, c_2 provider2) {
        this.dataStoreProvider = provider;
        this.contextProvider = provider2;
    }

    public static TeenModePreferenceDataSource_Factory create(c_2 provider, c_2 provider2) {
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
