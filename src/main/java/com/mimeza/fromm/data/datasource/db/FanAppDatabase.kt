/*
 * Defines the fan Room database: five entity tables, MapTypeConverter for column conversions, and
 * four abstract DAO accessors that Room implements. Callers obtain it through getInstance, which
 * builds it lazily once using double-checked locking and caches it in a volatile field. Upgrades
 * from version 5 reach 14 through a chain of auto-migrations plus the manual 8→9 step added in the
 * builder.
 */
package com.mimeza.fromm.data.datasource.db

import android.content.Context

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteColumn
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec

import com.mimeza.fromm.data.datasource.db.converter.MapTypeConverter
import com.mimeza.fromm.data.datasource.db.dao.fan.ArtiThemeDao
import com.mimeza.fromm.data.datasource.db.dao.fan.FanChatRoomDao
import com.mimeza.fromm.data.datasource.db.dao.fan.FanEmoticonDao
import com.mimeza.fromm.data.datasource.db.dao.fan.MessageDao
import com.mimeza.fromm.data.datasource.db.entity.common.DownloadedEmoticonPackEntity
import com.mimeza.fromm.data.datasource.db.entity.common.EmoticonItemEntity
import com.mimeza.fromm.data.datasource.db.entity.fan.ArtiThemeEntity
import com.mimeza.fromm.data.datasource.db.entity.fan.FanChatRoomEntity
import com.mimeza.fromm.data.datasource.db.entity.fan.MessageEntity

/**
 * Version 14 must match the newest schema. The auto-migration list skips 8→9 because
 * DatabaseMigrations.FAN_MIGRATION_8_9 supplies that step, and Room chains both kinds of migration
 * to reach the current version.
 */
@Database(
    entities = [
        FanChatRoomEntity::class,
        MessageEntity::class,
        ArtiThemeEntity::class,
        DownloadedEmoticonPackEntity::class,
        EmoticonItemEntity::class
    ],
    version = 14,
    autoMigrations = [
        AutoMigration(from = 5, to = 6),
        AutoMigration(from = 6, to = 7),
        AutoMigration(from = 7, to = 8),
        AutoMigration(from = 9, to = 10),
        AutoMigration(from = 10, to = 11),
        AutoMigration(from = 11, to = 12),
        AutoMigration(from = 12, to = 13, spec = FanAppDatabase.ArtiThemeAutoMigration12to13::class),
        AutoMigration(from = 13, to = 14)
    ],
)
@TypeConverters(MapTypeConverter::class)
abstract class FanAppDatabase : RoomDatabase() {
    /**
     * During the 12→13 upgrade, Room drops artiMentionMessageTitle and translateText from the
     * theme table and keeps its other data.
     */
    @DeleteColumn.Entries(
        DeleteColumn(tableName = TABLE_NAME_THEME, columnName = "artiMentionMessageTitle"),
        DeleteColumn(tableName = TABLE_NAME_THEME, columnName = "translateText")
    )
    class ArtiThemeAutoMigration12to13 : AutoMigrationSpec
    
    abstract fun messageDao(): MessageDao
    abstract fun emoticonDao(): FanEmoticonDao
    abstract fun chatRoomDao(): FanChatRoomDao
    abstract fun artiThemeDao(): ArtiThemeDao

    /**
     * Deletes all rows from every entity table but keeps the schema; Room rejects this call on the
     * main thread.
     */
    fun clear() {
        clearAllTables()
    }

    companion object {
        const val TABLE_NAME_MESSAGE = "message"
        const val TABLE_NAME_CHAT_ROOM = "chat_room"
        const val TABLE_NAME_THEME = "theme"
        const val DATABASE_NAME = "fanDB"
        
        @Volatile
        private var instance: FanAppDatabase? = null

        fun getInstance(context: Context): FanAppDatabase {
            // The unlocked read is the fast path. The second null check inside synchronized stops
            // two threads that both saw null from each building a database.
            return instance ?: synchronized(this) {
                instance ?: buildDataBase(context).also { instance = it }
            }
        }

        /**
         * Uses applicationContext so the singleton does not hold on to the caller's context, and
         * registers the manual 8→9 migration that the auto-migration list leaves out.
         */
        private fun buildDataBase(context: Context): FanAppDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                FanAppDatabase::class.java,
                DATABASE_NAME,
            ).addMigrations(DatabaseMigrations.FAN_MIGRATION_8_9)
            .build()
        }
    }
}
