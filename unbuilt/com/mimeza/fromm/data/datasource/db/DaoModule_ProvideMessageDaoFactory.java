package com.mimeza.fromm.data.datasource.db;

import E9.c_2;

import com.mimeza.fromm.data.datasource.db.dao.fan.MessageDao;

public final class DaoModule_ProvideMessageDaoFactory implements c_2 {
    private final c_2 appDatabaseProvider;

    public DaoModule_ProvideMessageDaoFactory(c_2 provider) {
        this.appDatabaseProvider = provider;
    }

    public static DaoModule_ProvideMessageDaoFactory create(c_2 provider) {
        return new DaoModule_ProvideMessageDaoFactory(provider);
    }

    /**
     * The message DAO comes from FanAppDatabase. The cast in get() throws ClassCastException if
     * the provider yields another type.
     */
    public static MessageDao provideMessageDao(FanAppDatabase fanAppDatabase) {
        MessageDao dao = DaoModule.INSTANCE.provideMessageDao(fanAppDatabase);
        Q.c_2.s(dao);
        return dao;
    }

    @Override
    public MessageDao get() {
        return provideMessageDao((FanAppDatabase) this.appDatabaseProvider.get());
    }
}
