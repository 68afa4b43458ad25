/*
 * Dagger factory that obtains an ArtiChatRoomDao from DaoModule.INSTANCE, using the
 * ArtiAppDatabase its single provider supplies.
 */
package com.mimeza.fromm.data.datasource.db;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiChatRoomDao;

public final class DaoModule_ProvideArtiChatRoomDaoFactory implements Factory {
    private final Provider appDatabaseProvider;

    public DaoModule_ProvideArtiChatRoomDaoFactory(Provider provider) {
        this.appDatabaseProvider = provider;
    }

    public static DaoModule_ProvideArtiChatRoomDaoFactory create(Provider provider) {
        return new DaoModule_ProvideArtiChatRoomDaoFactory(provider);
    }

    /**
     * The result goes through checkNotNullFromProvides, so a null from DaoModule makes Dagger
     * throw here instead of handing null to injection sites.
     */
    public static ArtiChatRoomDao provideArtiChatRoomDao(ArtiAppDatabase artiAppDatabase) {
        ArtiChatRoomDao dao = DaoModule.INSTANCE.provideArtiChatRoomDao(artiAppDatabase);
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public ArtiChatRoomDao get() {
        // The factory caches nothing: each call fetches the database again and asks DaoModule for
        // a DAO.
        return provideArtiChatRoomDao((ArtiAppDatabase) this.appDatabaseProvider.get());
    }
}
