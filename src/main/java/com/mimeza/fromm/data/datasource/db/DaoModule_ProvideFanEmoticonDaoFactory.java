/*
 * Dagger factory that hands out a FanEmoticonDao built by DaoModule.INSTANCE from the
 * FanAppDatabase its provider returns.
 */
package com.mimeza.fromm.data.datasource.db;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import com.mimeza.fromm.data.datasource.db.dao.fan.FanEmoticonDao;

public final class DaoModule_ProvideFanEmoticonDaoFactory implements Factory {
    private final Provider appDatabaseProvider;

    public DaoModule_ProvideFanEmoticonDaoFactory(Provider provider) {
        this.appDatabaseProvider = provider;
    }

    public static DaoModule_ProvideFanEmoticonDaoFactory create(Provider provider) {
        return new DaoModule_ProvideFanEmoticonDaoFactory(provider);
    }

    /**
     * checkNotNullFromProvides throws when the module returns null, so the DAO that reaches
     * injection sites is non-null.
     */
    public static FanEmoticonDao provideFanEmoticonDao(FanAppDatabase fanAppDatabase) {
        FanEmoticonDao dao = DaoModule.INSTANCE.provideFanEmoticonDao(fanAppDatabase);
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public FanEmoticonDao get() {
        // The cast requires the provider to yield a FanAppDatabase. An ArtiAppDatabase here would
        // throw ClassCastException.
        return provideFanEmoticonDao((FanAppDatabase) this.appDatabaseProvider.get());
    }
}
