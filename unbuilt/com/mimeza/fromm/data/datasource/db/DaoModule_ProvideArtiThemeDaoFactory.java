package com.mimeza.fromm.data.datasource.db;

import E9.c_2;

import com.mimeza.fromm.data.datasource.db.dao.fan.ArtiThemeDao;

public final class DaoModule_ProvideArtiThemeDaoFactory implements c_2 {
    private final c_2 appDatabaseProvider;

    public DaoModule_ProvideArtiThemeDaoFactory(c_2 provider) {
        this.appDatabaseProvider = provider;
    }

    public static DaoModule_ProvideArtiThemeDaoFactory create(c_2 provider) {
        return new DaoModule_ProvideArtiThemeDaoFactory(provider);
    }

    /**
     * Despite its Arti prefix, this DAO is drawn from FanAppDatabase, so its data lives with the
     * fan tables.
     */
    public static ArtiThemeDao provideArtiThemeDao(FanAppDatabase fanAppDatabase) {
        ArtiThemeDao dao = DaoModule.INSTANCE.provideArtiThemeDao(fanAppDatabase);
        Q.c_2.s(dao);
        return dao;
    }

    @Override
    public ArtiThemeDao get() {
        return provideArtiThemeDao((FanAppDatabase) this.appDatabaseProvider.get());
    }
}
