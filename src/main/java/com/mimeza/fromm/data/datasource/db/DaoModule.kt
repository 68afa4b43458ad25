/*
 * Hands out DAO instances by calling the matching accessor on a database that has already been
 * built; it creates nothing itself. Fan DAOs come from FanAppDatabase and Arti DAOs come from
 * ArtiAppDatabase, so the caller must get both databases first, for example through
 * DatabaseModule.
 */
package com.mimeza.fromm.data.datasource.db

import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiChatRoomDao
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiEmoticonDao
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiMessageDao
import com.mimeza.fromm.data.datasource.db.dao.arti.TranslationDao
import com.mimeza.fromm.data.datasource.db.dao.fan.ArtiThemeDao
import com.mimeza.fromm.data.datasource.db.dao.fan.FanChatRoomDao
import com.mimeza.fromm.data.datasource.db.dao.fan.FanEmoticonDao
import com.mimeza.fromm.data.datasource.db.dao.fan.MessageDao

object DaoModule {

    fun provideMessageDao(appDatabase: FanAppDatabase): MessageDao {
        return appDatabase.messageDao()
    }

    fun provideFanEmoticonDao(appDatabase: FanAppDatabase): FanEmoticonDao {
        return appDatabase.emoticonDao()
    }

    fun provideFanChatRoomDao(appDatabase: FanAppDatabase): FanChatRoomDao {
        return appDatabase.chatRoomDao()
    }

    fun provideArtiChatRoomDao(appDatabase: ArtiAppDatabase): ArtiChatRoomDao {
        return appDatabase.artiChatRoomDao()
    }

    fun provideArtiEmoticonDao(appDatabase: ArtiAppDatabase): ArtiEmoticonDao {
        return appDatabase.emoticonDao()
    }

    fun provideTranslationDao(appDatabase: ArtiAppDatabase): TranslationDao {
        return appDatabase.translateDao()
    }

    fun provideArtiMessageDao(appDatabase: ArtiAppDatabase): ArtiMessageDao {
        return appDatabase.artiMessageDao()
    }

    /**
     * Despite its Arti prefix, the theme DAO is served by FanAppDatabase, whose entity list
     * includes ArtiThemeEntity.
     */
    fun provideArtiThemeDao(appDatabase: FanAppDatabase): ArtiThemeDao {
        return appDatabase.artiThemeDao()
    }
}
