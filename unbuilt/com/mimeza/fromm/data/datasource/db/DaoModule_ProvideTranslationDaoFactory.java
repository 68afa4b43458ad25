package com.mimeza.fromm.data.datasource.db;

import E9.c_2;

import com.mimeza.fromm.data.datasource.db.dao.arti.TranslationDao;

public final class DaoModule_ProvideTranslationDaoFactory implements c_2 {
    private final c_2 appDatabaseProvider;

    public DaoModule_ProvideTranslationDaoFactory(c_2 provider) {
        this.appDatabaseProvider = provider;
    }

    public static DaoModule_ProvideTranslationDaoFactory create(c_2 provider) {
        return new DaoModule_ProvideTranslationDaoFactory(provider);
    }

    /**
     * The translation DAO comes from ArtiAppDatabase only. The cast in get() throws
     * ClassCastException if the provider yields another type.
     */
    public static TranslationDao provideTranslationDao(ArtiAppDatabase artiAppDatabase) {
        TranslationDao dao = DaoModule.INSTANCE.provideTranslationDao(artiAppDatabase);
        Q.c_2.s(dao);
        return dao;
    }

    @Override
    public TranslationDao get() {
        return provideTranslationDao((ArtiAppDatabase) this.appDatabaseProvider.get());
    }
}
