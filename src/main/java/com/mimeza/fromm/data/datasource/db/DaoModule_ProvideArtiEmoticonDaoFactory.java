/*
 * Dagger factory that yields an ArtiEmoticonDao by passing the ArtiAppDatabase from its provider
 * to DaoModule.INSTANCE.
 */
package com.mimeza.fromm.data.datasource.db;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiEmoticonDao;

public final class DaoModule_ProvideArtiEmoticonDaoFactory implements Factory {
    private final Provider appDatabaseProvider;

    public DaoModule_ProvideArtiEmoticonDaoFactory(Provider provider) {
        this.appDatabaseProvider = provider;
    }

    public static DaoModule_ProvideArtiEmoticonDaoFactory create(Provider provider) {
        return new DaoModule_ProvideArtiEmoticonDaoFactory(provider);
    }

    /**
     * Usable without an instance of the factory. A null DAO from the module throws in
     * checkNotNullFromProvides.
     */
    public static ArtiEmoticonDao provideArtiEmoticonDao(ArtiAppDatabase artiAppDatabase) {
        ArtiEmoticonDao dao = DaoModule.INSTANCE.provideArtiEmoticonDao(artiAppDatabase);
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public ArtiEmoticonDao get() {
        // The provider value is cast to ArtiAppDatabase, so wiring a different database type fails
        // with ClassCastException.
        return provideArtiEmoticonDao((ArtiAppDatabase) this.appDatabaseProvider.get());
    }
}
