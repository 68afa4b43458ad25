package com.mimeza.fromm.data.datasource.db;

import E9.c_2;

import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiEmoticonDao;

public final class DaoModule_ProvideArtiEmoticonDaoFactory implements c_2 {
    private final c_2 appDatabaseProvider;

    public DaoModule_ProvideArtiEmoticonDaoFactory(c_2 provider) {
        this.appDatabaseProvider = provider;
    }

    public static DaoModule_ProvideArtiEmoticonDaoFactory create(c_2 provider) {
        return new DaoModule_ProvideArtiEmoticonDaoFactory(provider);
    }

    /**
     * The emoticon DAO comes from ArtiAppDatabase, not FanAppDatabase. The cast in get() throws
     * ClassCastException on any other type.
     */
    public static ArtiEmoticonDao provideArtiEmoticonDao(ArtiAppDatabase artiAppDatabase) {
        ArtiEmoticonDao dao = DaoModule.INSTANCE.provideArtiEmoticonDao(artiAppDatabase);
        Q.c_2.s(dao);
        return dao;
    }

    @Override
    public ArtiEmoticonDao get() {
        return provideArtiEmoticonDao((ArtiAppDatabase) this.appDatabaseProvider.get());
    }
}
