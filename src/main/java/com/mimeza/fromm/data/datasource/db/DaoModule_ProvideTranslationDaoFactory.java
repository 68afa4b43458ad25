/*
 * Dagger factory that provides a TranslationDao, obtained from the ArtiAppDatabase through
 * DaoModule.INSTANCE.
 */
package com.mimeza.fromm.data.datasource.db;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import com.mimeza.fromm.data.datasource.db.dao.arti.TranslationDao;

public final class DaoModule_ProvideTranslationDaoFactory implements Factory {
    private final Provider appDatabaseProvider;

    public DaoModule_ProvideTranslationDaoFactory(Provider provider) {
        this.appDatabaseProvider = provider;
    }

    public static DaoModule_ProvideTranslationDaoFactory create(Provider provider) {
        return new DaoModule_ProvideTranslationDaoFactory(provider);
    }

    /**
     * Reads from the ArtiAppDatabase, not the FanAppDatabase. A null DAO from the module throws in
     * checkNotNullFromProvides.
     */
    public static TranslationDao provideTranslationDao(ArtiAppDatabase artiAppDatabase) {
        TranslationDao dao = DaoModule.INSTANCE.provideTranslationDao(artiAppDatabase);
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public TranslationDao get() {
        // Every call re-reads the provider and asks the module again, because this factory holds
        // no cache.
        return provideTranslationDao((ArtiAppDatabase) this.appDatabaseProvider.get());
    }
}
