package com.mimeza.fromm.data.datasource.db;

import E9.c_2;

import android.content.Context;

public final class DatabaseModule_ProvideArtiAppDatabaseFactory implements c_2 {
    private final c_2 contextProvider;

    public DatabaseModule_ProvideArtiAppDatabaseFactory(c_2 provider) {
        this.contextProvider = provider;
    }

    public static DatabaseModule_ProvideArtiAppDatabaseFactory create(c_2 provider) {
        return new DatabaseModule_ProvideArtiAppDatabaseFactory(provider);
    }

    /**
     * Each get() passes the provider's current Context to DatabaseModule.INSTANCE. The
     * ArtiAppDatabase goes through Q.c_2.s before it is returned.
     */
    public static ArtiAppDatabase provideArtiAppDatabase(Context context) {
        ArtiAppDatabase database = DatabaseModule.INSTANCE.provideArtiAppDatabase(context);
        Q.c_2.s(database);
        return database;
    }

    @Override
    public ArtiAppDatabase get() {
        return provideArtiAppDatabase((Context) this.contextProvider.get());
    }
}
