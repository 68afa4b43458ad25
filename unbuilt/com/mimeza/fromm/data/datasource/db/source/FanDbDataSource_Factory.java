package com.mimeza.fromm.data.datasource.db.source;

import provider.ValueProvider;

import com.mimeza.fromm.data.datasource.db.FanAppDatabase;
import com.mimeza.fromm.data.datasource.db.dao.fan.ArtiThemeDao;
import com.mimeza.fromm.data.datasource.db.dao.fan.FanChatRoomDao;
import com.mimeza.fromm.data.datasource.db.dao.fan.FanEmoticonDao;
import com.mimeza.fromm.data.datasource.db.dao.fan.MessageDao;

/**
 * Supplies FanDbDataSource instances. Each get() builds a new one from the current values of the
 * five providers.
 */
public final class FanDbDataSource_Factory implements ValueProvider {
  private final ValueProvider appDatabaseProvider;

  private final ValueProvider themeDaoProvider;

  private final ValueProvider messageDaoProvider;

  private final ValueProvider chatRoomDaoProvider;

  private final ValueProvider emoticonDaoProvider;

  /**
   * Providers are stored without being resolved or null-checked. A null provider fails with
   * NullPointerException only when get() runs.
   */
  public FanDbDataSource_Factory(ValueProvider appDatabaseProvider,
      ValueProvider themeDaoProvider, ValueProvider messageDaoProvider,
      ValueProvider chatRoomDaoProvider, ValueProvider emoticonDaoProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.themeDaoProvider = themeDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.chatRoomDaoProvider = chatRoomDaoProvider;
    this.emoticonDaoProvider = emoticonDaoProvider;
  }

  public static FanDbDataSource_Factory create(ValueProvider appDatabaseProvider,
      ValueProvider themeDaoProvider, ValueProvider messageDaoProvider,
      ValueProvider chatRoomDaoProvider, ValueProvider emoticonDaoProvider) {
    return new FanDbDataSource_Factory(appDatabaseProvider, themeDaoProvider, messageDaoProvider, chatRoomDaoProvider, emoticonDaoProvider);
  }

  /**
   * The order here is database, theme, message, chat room, emoticon. It differs from the Arti
   * factory, so keep call sites aligned with this signature.
   */
  public static FanDbDataSource newInstance(FanAppDatabase appDatabase,
      ArtiThemeDao themeDao, MessageDao messageDao, FanChatRoomDao chatRoomDao,
      FanEmoticonDao emoticonDao) {
    return new FanDbDataSource(appDatabase, themeDao, messageDao, chatRoomDao, emoticonDao);
  }

  @Override
  public FanDbDataSource get() {
    // Providers are called left to right. A type mismatch throws ClassCastException, and anything
    // after the failing provider is never called.
    return newInstance((FanAppDatabase) appDatabaseProvider.get(), (ArtiThemeDao) themeDaoProvider.get(), (MessageDao) messageDaoProvider.get(), (FanChatRoomDao) chatRoomDaoProvider.get(), (FanEmoticonDao) emoticonDaoProvider.get());
  }
}
