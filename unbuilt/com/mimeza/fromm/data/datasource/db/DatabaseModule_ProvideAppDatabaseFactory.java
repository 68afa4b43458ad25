package com.mimeza.fromm.data.datasource.db;

import E9.c_2;

import android.content.Context;

public final class DatabaseModule_ProvideAppDatabaseFactory implements c_2 {
    private final c_2 contextProvider;

    public DatabaseModule_ProvideAppDatabaseFactory(c_2 provider) {
        this.contextProvider = provider;
    }

    public static DatabaseModule_ProvideAppDatabaseFactory create(c_2 provider) {
        return new DatabaseModule_ProvideAppDatabaseFactory(provider);
    }

    /**
     * Each get() passes the provider's current Context to DatabaseModule.INSTANCE. The
     * FanAppDatabase goes through Q.c_2.s before it is returned.
     */
    public static FanAppDatabase provideAppDatabase(Context context) {
        FanAppDatabase database = DatabaseModule.INSTANCE.provideAppDatabase(context);
        Q.c_2.s(database);
        return database;
    }

    @Override
    public FanAppDatabase get() {
        return provideAppDatabase((Context) this.contextProvider.get());
    }
}
