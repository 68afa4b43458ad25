/*
 * Dagger factory producing an ArtiMessageDao from the ArtiAppDatabase supplied by its one
 * provider, via DaoModule.INSTANCE.
 */
package com.mimeza.fromm.data.datasource.db;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiMessageDao;

public final class DaoModule_ProvideArtiMessageDaoFactory implements Factory {
    private final Provider appDatabaseProvider;

    public DaoModule_ProvideArtiMessageDaoFactory(Provider provider) {
        this.appDatabaseProvider = provider;
    }

    public static DaoModule_ProvideArtiMessageDaoFactory create(Provider provider) {
        return new DaoModule_ProvideArtiMessageDaoFactory(provider);
    }

    /**
     * The module's result passes through checkNotNullFromProvides, which throws rather than let a
     * null DAO be injected.
     */
    public static ArtiMessageDao provideArtiMessageDao(ArtiAppDatabase artiAppDatabase) {
        ArtiMessageDao dao = DaoModule.INSTANCE.provideArtiMessageDao(artiAppDatabase);
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public ArtiMessageDao get() {
        // Nothing is cached here. How often the database is created depends on the provider that
        // supplies it.
        return provideArtiMessageDao((ArtiAppDatabase) this.appDatabaseProvider.get());
    }
}
