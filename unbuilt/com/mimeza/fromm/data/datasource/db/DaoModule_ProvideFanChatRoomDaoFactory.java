package com.mimeza.fromm.data.datasource.db;

import E9.c_2;

import com.mimeza.fromm.data.datasource.db.dao.fan.FanChatRoomDao;

public final class DaoModule_ProvideFanChatRoomDaoFactory implements c_2 {
    private final c_2 appDatabaseProvider;

    public DaoModule_ProvideFanChatRoomDaoFactory(c_2 provider) {
        this.appDatabaseProvider = provider;
    }

    public static DaoModule_ProvideFanChatRoomDaoFactory create(c_2 provider) {
        return new DaoModule_ProvideFanChatRoomDaoFactory(provider);
    }

    /**
     * The chat room DAO comes from FanAppDatabase. The cast in get() throws ClassCastException if
     * the provider yields another type.
     */
    public static FanChatRoomDao provideFanChatRoomDao(FanAppDatabase fanAppDatabase) {
        FanChatRoomDao dao = DaoModule.INSTANCE.provideFanChatRoomDao(fanAppDatabase);
        Q.c_2.s(dao);
        return dao;
    }

    @Override
    public FanChatRoomDao get() {
        return provideFanChatRoomDao((FanAppDatabase) this.appDatabaseProvider.get());
    }
}
