/*
 * Builds FanDbDataSource objects for Dagger from a FanAppDatabase and four DAOs, each taken from
 * its own injected provider. Creating the factory only stores the providers. Every get() resolves
 * all five again and constructs a fresh FanDbDataSource, so any reuse of the database or the DAOs
 * is decided by the providers alone.
 */
package com.mimeza.fromm.data.datasource.db.source;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.mimeza.fromm.data.datasource.db.FanAppDatabase;
import com.mimeza.fromm.data.datasource.db.dao.fan.ArtiThemeDao;
import com.mimeza.fromm.data.datasource.db.dao.fan.FanChatRoomDao;
import com.mimeza.fromm.data.datasource.db.dao.fan.FanEmoticonDao;
import com.mimeza.fromm.data.datasource.db.dao.fan.MessageDao;

public final class FanDbDataSource_Factory implements Factory {
  /**
   * The providers are untyped here, so the casts in get() are where a mismatched binding would
   * throw ClassCastException.
   */
  private final Provider appDatabaseProvider;

  private final Provider themeDaoProvider;

  private final Provider messageDaoProvider;

  private final Provider chatRoomDaoProvider;

  private final Provider emoticonDaoProvider;

  public FanDbDataSource_Factory(Provider appDatabaseProvider,
      Provider themeDaoProvider, Provider messageDaoProvider,
      Provider chatRoomDaoProvider, Provider emoticonDaoProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.themeDaoProvider = themeDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.chatRoomDaoProvider = chatRoomDaoProvider;
    this.emoticonDaoProvider = emoticonDaoProvider;
  }

  public static FanDbDataSource_Factory create(Provider appDatabaseProvider,
      Provider themeDaoProvider, Provider messageDaoProvider,
      Provider chatRoomDaoProvider, Provider emoticonDaoProvider) {
    return new FanDbDataSource_Factory(appDatabaseProvider, themeDaoProvider, messageDaoProvider, chatRoomDaoProvider, emoticonDaoProvider);
  }

  /**
   * Uses the same argument order as the FanDbDataSource constructor: database, theme DAO, message
   * DAO, chat room DAO, emoticon DAO.
   */
  public static FanDbDataSource newInstance(FanAppDatabase appDatabase,
      ArtiThemeDao themeDao, MessageDao messageDao, FanChatRoomDao chatRoomDao,
      FanEmoticonDao emoticonDao) {
    return new FanDbDataSource(appDatabase, themeDao, messageDao, chatRoomDao, emoticonDao);
  }

  @Override
  public FanDbDataSource get() {
    // Arguments are evaluated left to right, so the database provider is queried first and the
    // emoticon DAO provider last.
    return newInstance((FanAppDatabase) appDatabaseProvider.get(), (ArtiThemeDao) themeDaoProvider.get(), (MessageDao) messageDaoProvider.get(), (FanChatRoomDao) chatRoomDaoProvider.get(), (FanEmoticonDao) emoticonDaoProvider.get());
  }
}
