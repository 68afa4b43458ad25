/*
 * Dagger factory that supplies a FanChatRoomDao by handing the FanAppDatabase from its provider to
 * DaoModule.INSTANCE.
 */
package com.mimeza.fromm.data.datasource.db;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import com.mimeza.fromm.data.datasource.db.dao.fan.FanChatRoomDao;

public final class DaoModule_ProvideFanChatRoomDaoFactory implements Factory {
    private final Provider appDatabaseProvider;

    public DaoModule_ProvideFanChatRoomDaoFactory(Provider provider) {
        this.appDatabaseProvider = provider;
    }

    public static DaoModule_ProvideFanChatRoomDaoFactory create(Provider provider) {
        return new DaoModule_ProvideFanChatRoomDaoFactory(provider);
    }

    /**
     * A null DAO from the module makes checkNotNullFromProvides throw, so callers of this method
     * never receive null.
     */
    public static FanChatRoomDao provideFanChatRoomDao(FanAppDatabase fanAppDatabase) {
        FanChatRoomDao dao = DaoModule.INSTANCE.provideFanChatRoomDao(fanAppDatabase);
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public FanChatRoomDao get() {
        // Each call goes back to the provider and the module, since nothing is cached here.
        return provideFanChatRoomDao((FanAppDatabase) this.appDatabaseProvider.get());
    }
}
