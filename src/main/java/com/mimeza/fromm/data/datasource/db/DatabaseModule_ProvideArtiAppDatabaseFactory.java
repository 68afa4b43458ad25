/*
 * Dagger factory that creates the ArtiAppDatabase from an Android Context through
 * DatabaseModule.INSTANCE. The ArtiChatRoom, ArtiEmoticon, ArtiMessage and Translation DAO
 * factories cast their provider values to this type.
 */
package com.mimeza.fromm.data.datasource.db;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class DatabaseModule_ProvideArtiAppDatabaseFactory implements Factory {
    private final Provider contextProvider;

    /**
     * Its one provider has to return a Context, or the cast in get throws ClassCastException.
     */
    public DatabaseModule_ProvideArtiAppDatabaseFactory(Provider provider) {
        this.contextProvider = provider;
    }

    public static DatabaseModule_ProvideArtiAppDatabaseFactory create(Provider provider) {
        return new DatabaseModule_ProvideArtiAppDatabaseFactory(provider);
    }

    /**
     * Each get() passes the provider's current Context to DatabaseModule.INSTANCE. The
     * ArtiAppDatabase goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ArtiAppDatabase provideArtiAppDatabase(Context context) {
        ArtiAppDatabase database = DatabaseModule.INSTANCE.provideArtiAppDatabase(context);
        Preconditions.checkNotNullFromProvides(database);
        return database;
    }

    @Override
    public ArtiAppDatabase get() {
        // The factory stores no database, so every call asks the module again.
        return provideArtiAppDatabase((Context) this.contextProvider.get());
    }
}
