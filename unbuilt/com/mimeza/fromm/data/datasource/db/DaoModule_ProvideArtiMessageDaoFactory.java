package com.mimeza.fromm.data.datasource.db;

import E9.c_2;

import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiMessageDao;

public final class DaoModule_ProvideArtiMessageDaoFactory implements c_2 {
    private final c_2 appDatabaseProvider;

    public DaoModule_ProvideArtiMessageDaoFactory(c_2 provider) {
        this.appDatabaseProvider = provider;
    }

    public static DaoModule_ProvideArtiMessageDaoFactory create(c_2 provider) {
        return new DaoModule_ProvideArtiMessageDaoFactory(provider);
    }

    /**
     * The message DAO comes from ArtiAppDatabase. The cast in get() throws ClassCastException if
     * the provider yields another type.
     */
    public static ArtiMessageDao provideArtiMessageDao(ArtiAppDatabase artiAppDatabase) {
        ArtiMessageDao dao = DaoModule.INSTANCE.provideArtiMessageDao(artiAppDatabase);
        Q.c_2.s(dao);
        return dao;
    }

    @Override
    public ArtiMessageDao get() {
        return provideArtiMessageDao((ArtiAppDatabase) this.appDatabaseProvider.get());
    }
}
