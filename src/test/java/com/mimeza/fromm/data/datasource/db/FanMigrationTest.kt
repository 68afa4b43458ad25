/*
 * Builds a version 5 fan database file by hand with raw SQLite, opens it through DatabaseModule's
 * provideAppDatabase, and checks that the stored message survives the migrations to version 14.
 * The order matters: the singleton is cleared, the file is created and stamped with version 5, and
 * only then is the app database opened, so that Room finds an existing file at an older version
 * and runs the migration chain.
 */
package com.mimeza.fromm.data.datasource.db

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application: the app's own start opens the current database, which this test replaces.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FanMigrationTest {
    @Test
    fun version5FileMigratesTo14AndKeepsMessages() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The database singleton outlives a test in this JVM: drop the one an earlier test built.
        FanAppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // getDatabasePath only builds a path, and the databases folder may not exist yet in a
        // fresh Robolectric sandbox, so mkdirs creates it before SQLite opens the file.
        val file = context.getDatabasePath(FanAppDatabase.DATABASE_NAME).apply { parentFile?.mkdirs() }
        // The version 5 tables, as the migrations from 5 up to 14 expect them.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `chat_room` (`starId` TEXT NOT NULL, `lastReadMessageCreatedAt` INTEGER NOT NULL, `lastCheckDeletedMessage` INTEGER NOT NULL, `isTranslationEnabled` INTEGER NOT NULL, `translationLanguageCode` TEXT NOT NULL, PRIMARY KEY(`starId`))")
            // hidden defaults to 0, so the chat insert below, which names only some columns, still
            // gets a value there; the other unnamed columns are nullable and stay NULL.
            db.execSQL("CREATE TABLE `chat` (`id` TEXT NOT NULL, `starId` TEXT NOT NULL, `userId` TEXT NOT NULL, `userType` TEXT, `createdAt` INTEGER NOT NULL, `type` TEXT, `content` TEXT, `thumbnail` TEXT, `deletedAt` INTEGER, `starChatId` TEXT, `code` TEXT, `runningTime` INTEGER NOT NULL, `translationCode` TEXT NOT NULL, `translatedMessage` TEXT NOT NULL, `hasNick` INTEGER, `isBestFriend` INTEGER, `hidden` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `theme` (`id` TEXT NOT NULL, `iconImageFileName` TEXT NOT NULL, `splashImageFileName` TEXT, `titleImageDarkFileName` TEXT, `titleImageLightFileName` TEXT, `iconId` TEXT NOT NULL, `profileBackgroundColor` TEXT, `profileTextColor` TEXT, `splashBackgroundColor` TEXT, `recommendGroupOnly` INTEGER NOT NULL, `messageBackgroundColors` TEXT, `messageTextColors` TEXT, `sectionTitleOverseas` TEXT, `groupIds` TEXT NOT NULL, `bestFriendOnly` INTEGER, `timeText` TEXT, `dividerText` TEXT, `starNickText` TEXT, `dividerBackground` TEXT, `chatRoomBackground` TEXT, `receivedMessageText` TEXT, `receivedMessageBackground` TEXT, PRIMARY KEY(`id`))")
            // Values follow column order: starId room1, lastReadMessageCreatedAt 1000,
            // lastCheckDeletedMessage 0, isTranslationEnabled 1, translationLanguageCode en.
            db.execSQL("INSERT INTO `chat_room` VALUES ('room1', 1000, 0, 1, 'en')")
            db.execSQL("INSERT INTO `chat` (`id`,`starId`,`userId`,`createdAt`,`type`,`content`,`runningTime`,`translationCode`,`translatedMessage`) VALUES ('m1', 'room1', 'user1', 1000, 'text', 'hi', 0, '', '')")
            // Setting the version writes SQLite's user_version, which Room reads as the schema
            // version to migrate from; use then closes the file so Room can open it.
            db.version = 5
        }

        val database = DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(context)
        // Reads up to 10 messages of room1 in ascending order through the migrated schema.
        val messages = DaoModule_ProvideMessageDaoFactory.provideMessageDao(database).getLimitedMessagesAsc("room1", 10)
        assertEquals(listOf("hi"), messages.map { it.content })
        // The version 5 chat table has no supportMessageVersion column, so the expected 1 has to
        // come from the migrations filling the new column.
        assertEquals(1L, messages.single().supportMessageVersion)
        assertEquals(14, database.openHelper.readableDatabase.version)
        // Closing releases the database file before the next test in this JVM.
        database.close()
    }
}
