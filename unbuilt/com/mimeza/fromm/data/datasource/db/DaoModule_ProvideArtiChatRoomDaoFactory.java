package com.mimeza.fromm.data.datasource.db;

import E9.c_2;

import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiChatRoomDao;

public final class DaoModule_ProvideArtiChatRoomDaoFactory implements c_2 {
    private final c_2 appDatabaseProvider;

    public DaoModule_ProvideArtiChatRoomDaoFactory(c_2 provider) {
        this.appDatabaseProvider = provider;
    }

    public static DaoModule_ProvideArtiChatRoomDaoFactory create(c_2 provider) {
        return new DaoModule_ProvideArtiChatRoomDaoFactory(provider);
    }

    /**
     * The DAO comes from the ArtiAppDatabase passed in. get() casts the provider's value, so any
     * other database type throws ClassCastException.
     */
    public static ArtiChatRoomDao provideArtiChatRoomDao(ArtiAppDatabase artiAppDatabase) {
        ArtiChatRoomDao dao = DaoModule.INSTANCE.provideArtiChatRoomDao(artiAppDatabase);
        Q.c_2.s(dao);
        return dao;
    }

    @Override
    public ArtiChatRoomDao get() {
        return provideArtiChatRoomDao((ArtiAppDatabase) this.appDatabaseProvider.get());
    }
}
