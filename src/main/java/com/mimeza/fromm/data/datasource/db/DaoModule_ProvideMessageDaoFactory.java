/*
 * Dagger factory that provides a MessageDao from the FanAppDatabase, delegating the lookup to
 * DaoModule.INSTANCE.
 */
package com.mimeza.fromm.data.datasource.db;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import com.mimeza.fromm.data.datasource.db.dao.fan.MessageDao;

public final class DaoModule_ProvideMessageDaoFactory implements Factory {
    private final Provider appDatabaseProvider;

    public DaoModule_ProvideMessageDaoFactory(Provider provider) {
        this.appDatabaseProvider = provider;
    }

    public static DaoModule_ProvideMessageDaoFactory create(Provider provider) {
        return new DaoModule_ProvideMessageDaoFactory(provider);
    }

    /**
     * Module output is run through checkNotNullFromProvides, which throws on null instead of
     * returning it.
     */
    public static MessageDao provideMessageDao(FanAppDatabase fanAppDatabase) {
        MessageDao dao = DaoModule.INSTANCE.provideMessageDao(fanAppDatabase);
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public MessageDao get() {
        // A fresh database lookup and DAO request happen on every call, because the factory keeps
        // no state beyond its provider.
        return provideMessageDao((FanAppDatabase) this.appDatabaseProvider.get());
    }
}
