/*
 * Dagger factory that gets an ArtiThemeDao from DaoModule.INSTANCE.
 */
package com.mimeza.fromm.data.datasource.db;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import com.mimeza.fromm.data.datasource.db.dao.fan.ArtiThemeDao;

public final class DaoModule_ProvideArtiThemeDaoFactory implements Factory {
    private final Provider appDatabaseProvider;

    public DaoModule_ProvideArtiThemeDaoFactory(Provider provider) {
        this.appDatabaseProvider = provider;
    }

    public static DaoModule_ProvideArtiThemeDaoFactory create(Provider provider) {
        return new DaoModule_ProvideArtiThemeDaoFactory(provider);
    }

    /**
     * Despite the Arti name, the DAO is taken from FanAppDatabase, which matches its import from
     * the dao.fan package. A null result throws in checkNotNullFromProvides.
     */
    public static ArtiThemeDao provideArtiThemeDao(FanAppDatabase fanAppDatabase) {
        ArtiThemeDao dao = DaoModule.INSTANCE.provideArtiThemeDao(fanAppDatabase);
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public ArtiThemeDao get() {
        // The provider must supply a FanAppDatabase, or the cast throws.
        return provideArtiThemeDao((FanAppDatabase) this.appDatabaseProvider.get());
    }
}
