/*
 * Defines the Room database holding chat rooms, messages, message translations, emoticon items and
 * downloaded emoticon packs, and gives out one shared instance per process through getInstance.
 * The schema is at version 6. An older file reaches it through the hand-written 2→3 migration
 * added in buildDataBase, followed by the automatic 3→4, 4→5 and 5→6 steps. Fields of map type are
 * stored through MapTypeConverter.
 */
package com.mimeza.fromm.data.datasource.db

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.mimeza.fromm.data.datasource.db.converter.MapTypeConverter
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiChatRoomDao
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiEmoticonDao
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiMessageDao
import com.mimeza.fromm.data.datasource.db.dao.arti.TranslationDao
import com.mimeza.fromm.data.datasource.db.entity.arti.ArtiChatRoomEntity
import com.mimeza.fromm.data.datasource.db.entity.arti.ArtiMessageEntity
import com.mimeza.fromm.data.datasource.db.entity.arti.MessageTranslationEntity
import com.mimeza.fromm.data.datasource.db.entity.common.DownloadedEmoticonPackEntity
import com.mimeza.fromm.data.datasource.db.entity.common.EmoticonItemEntity

@Database(
    entities = [
        ArtiChatRoomEntity::class,
        ArtiMessageEntity::class,
        MessageTranslationEntity::class,
        EmoticonItemEntity::class,
        DownloadedEmoticonPackEntity::class,
    ],
    version = 6,
    autoMigrations = [
        AutoMigration(from = 3, to = 4),
        AutoMigration(from = 4, to = 5),
        AutoMigration(from = 5, to = 6)
    ]
)
@TypeConverters(MapTypeConverter::class)
abstract class ArtiAppDatabase : RoomDatabase() {

    abstract fun artiChatRoomDao(): ArtiChatRoomDao
    abstract fun artiMessageDao(): ArtiMessageDao
    abstract fun translateDao(): TranslationDao
    abstract fun emoticonDao(): ArtiEmoticonDao

    /**
     * Deletes the rows of every entity table but keeps the schema. The implementation asserts it
     * is not on the main thread, so callers must run this on a background thread.
     */
    fun clear() {
        clearAllTables()
    }

    companion object {
        /**
         * This is the database file name, so changing it opens a different, empty file.
         */
        const val DATABASE_NAME = "starDB"
        const val TABLE_NAME_CHAT_ROOM = "chat_room"
        const val TABLE_NAME_MESSAGE = "arti_message"
        const val TABLE_NAME_TRANSLATION = "arti_message_translation"

        /**
         * Volatile, so a thread reading outside the lock sees an instance that was fully set
         * inside the synchronized block.
         */
        @Volatile
        private var instance: ArtiAppDatabase? = null

        /**
         * Uses the application context, so the long-lived singleton does not keep the caller's
         * context alive.
         */
        private fun buildDataBase(context: Context) =
            Room.databaseBuilder(context.applicationContext, ArtiAppDatabase::class.java, DATABASE_NAME)
                .addMigrations(DatabaseMigrations.ARTI_MIGRATION_2_3)
                .build()

        /**
         * Double-checked locking: the first check skips the lock once the database is built, and
         * the second check inside the lock stops two racing threads from each building a database.
         */
        fun getInstance(context: Context): ArtiAppDatabase {
            return instance ?: synchronized(this) {
                instance ?: buildDataBase(context).also { instance = it }
            }
        }
    }
}
