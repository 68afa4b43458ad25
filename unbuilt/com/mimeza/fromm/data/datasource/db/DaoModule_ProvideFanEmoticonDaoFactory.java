package com.mimeza.fromm.data.datasource.db;

import E9.c_2;

import com.mimeza.fromm.data.datasource.db.dao.fan.FanEmoticonDao;

public final class DaoModule_ProvideFanEmoticonDaoFactory implements c_2 {
    private final c_2 appDatabaseProvider;

    public DaoModule_ProvideFanEmoticonDaoFactory(c_2 provider) {
        this.appDatabaseProvider = provider;
    }

    public static DaoModule_ProvideFanEmoticonDaoFactory create(c_2 provider) {
        return new DaoModule_ProvideFanEmoticonDaoFactory(provider);
    }

    /**
     * The emoticon DAO comes from FanAppDatabase, separate from the Arti one. The cast in get()
     * throws ClassCastException on any other type.
     */
    public static FanEmoticonDao provideFanEmoticonDao(FanAppDatabase fanAppDatabase) {
        FanEmoticonDao dao = DaoModule.INSTANCE.provideFanEmoticonDao(fanAppDatabase);
        Q.c_2.s(dao);
        return dao;
    }

    @Override
    public FanEmoticonDao get() {
        return provideFanEmoticonDao((FanAppDatabase) this.appDatabaseProvider.get());
    }
}
