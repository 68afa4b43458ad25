/*
 * Dagger factory that creates the FanAppDatabase from an Android Context, delegating construction
 * to DatabaseModule.INSTANCE. The Fan DAO factories in this package cast their provider values to
 * this type.
 */
package com.mimeza.fromm.data.datasource.db;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory {
    private final Provider contextProvider;

    /**
     * The single provider must yield a Context, or the cast in get fails.
     */
    public DatabaseModule_ProvideAppDatabaseFactory(Provider provider) {
        this.contextProvider = provider;
    }

    public static DatabaseModule_ProvideAppDatabaseFactory create(Provider provider) {
        return new DatabaseModule_ProvideAppDatabaseFactory(provider);
    }

    /**
     * Each get() passes the provider's current Context to DatabaseModule.INSTANCE. The
     * FanAppDatabase goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static FanAppDatabase provideAppDatabase(Context context) {
        FanAppDatabase database = DatabaseModule.INSTANCE.provideAppDatabase(context);
        Preconditions.checkNotNullFromProvides(database);
        return database;
    }

    @Override
    public FanAppDatabase get() {
        // No instance is kept here, so any sharing of one database across calls depends on the
        // module or the provider wiring.
        return provideAppDatabase((Context) this.contextProvider.get());
    }
}
