/*
 * Builds ArtiDbDataSource objects for Dagger. It takes an ArtiAppDatabase and four DAOs from
 * injected providers and passes them to the data source's constructor. The constructor and
 * create() only store the five providers, and nothing is resolved until get() runs. Each get()
 * asks every provider again and builds a new ArtiDbDataSource, so whether the database or the DAOs
 * are shared depends only on those providers.
 */
package com.mimeza.fromm.data.datasource.db.source;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.mimeza.fromm.data.datasource.db.ArtiAppDatabase;
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiChatRoomDao;
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiEmoticonDao;
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiMessageDao;
import com.mimeza.fromm.data.datasource.db.dao.arti.TranslationDao;

public final class ArtiDbDataSource_Factory implements Factory {
  /**
   * The providers are raw, so they carry no element type. get() must therefore cast each result,
   * and a provider bound to the wrong type fails with ClassCastException at that cast, not at
   * construction.
   */
  private final Provider appDatabaseProvider;

  private final Provider messageDaoProvider;

  private final Provider chatRoomDaoProvider;

  private final Provider translationDaoProvider;

  private final Provider emoticonDaoProvider;

  public ArtiDbDataSource_Factory(Provider appDatabaseProvider,
      Provider messageDaoProvider, Provider chatRoomDaoProvider,
      Provider translationDaoProvider, Provider emoticonDaoProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.chatRoomDaoProvider = chatRoomDaoProvider;
    this.translationDaoProvider = translationDaoProvider;
    this.emoticonDaoProvider = emoticonDaoProvider;
  }

  public static ArtiDbDataSource_Factory create(Provider appDatabaseProvider,
      Provider messageDaoProvider, Provider chatRoomDaoProvider,
      Provider translationDaoProvider, Provider emoticonDaoProvider) {
    return new ArtiDbDataSource_Factory(appDatabaseProvider, messageDaoProvider, chatRoomDaoProvider, translationDaoProvider, emoticonDaoProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller that holds them can build the data
   * source without providers.
   */
  public static ArtiDbDataSource newInstance(ArtiAppDatabase appDatabase,
      ArtiMessageDao messageDao, ArtiChatRoomDao chatRoomDao,
      TranslationDao translationDao, ArtiEmoticonDao emoticonDao) {
    return new ArtiDbDataSource(appDatabase, messageDao, chatRoomDao, translationDao, emoticonDao);
  }

  @Override
  public ArtiDbDataSource get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order:
    // the database, then the message, chat room, translation and emoticon DAOs.
    return newInstance((ArtiAppDatabase) appDatabaseProvider.get(), (ArtiMessageDao) messageDaoProvider.get(), (ArtiChatRoomDao) chatRoomDaoProvider.get(), (TranslationDao) translationDaoProvider.get(), (ArtiEmoticonDao) emoticonDaoProvider.get());
  }
}
