/*
 * Holds hand-written Room migrations for schema steps that rename tables and columns, such as
 * starId to hostChatRoomId. Each table change follows four steps: create a `_new_` copy with the
 * target schema, copy the rows across with a column-mapping SELECT, drop the old table, then
 * rename the copy into place. The steps inside each migrate call must run in the shown order,
 * since each one depends on the tables the previous one left behind.
 */
package com.mimeza.fromm.data.datasource.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {
    val FAN_MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // 테이블명 변경(chat->message)
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS `_new_chat_room` (`hostChatRoomId` TEXT NOT NULL, `lastJoinedAt` INTEGER NOT NULL, `lastDeletedCheckedAt` INTEGER NOT NULL, `isTranslationEnabled` INTEGER NOT NULL, `translationLanguageCode` TEXT NOT NULL, PRIMARY KEY(`hostChatRoomId`))
                """.trimIndent()
            )
            // Columns are matched by position, so starId fills hostChatRoomId,
            // lastReadMessageCreatedAt fills lastJoinedAt and lastCheckDeletedMessage fills
            // lastDeletedCheckedAt. For example, a row with starId "a" ends up with hostChatRoomId
            // "a".
            db.execSQL(
                """
                INSERT INTO `_new_chat_room` (`hostChatRoomId`,`lastJoinedAt`,`lastDeletedCheckedAt`,`isTranslationEnabled`,`translationLanguageCode`) SELECT `starId`,`lastReadMessageCreatedAt`,`lastCheckDeletedMessage`,`isTranslationEnabled`,`translationLanguageCode` FROM `chat_room`
                """.trimIndent()
            )
            // The old table must be dropped before the rename, because SQLite refuses to rename a
            // table onto a name that already exists.
            db.execSQL("DROP TABLE `chat_room`")
            db.execSQL("ALTER TABLE `_new_chat_room` RENAME TO `chat_room`")
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `_new_message` (`id` TEXT NOT NULL, `hostChatRoomId` TEXT NOT NULL, `userId` TEXT NOT NULL, `userType` TEXT, `createdAt` INTEGER NOT NULL, `type` TEXT, `content` TEXT, `thumbnail` TEXT, `deletedAt` INTEGER, `starChatId` TEXT, `code` TEXT, `runningTime` INTEGER NOT NULL, `translationCode` TEXT NOT NULL, `translatedMessage` TEXT NOT NULL, `hasNick` INTEGER, `isBestFriend` INTEGER, `hidden` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))"
            )
            // Rows from the old chat table keep their id and values, with starId again feeding
            // hostChatRoomId. Because hidden is copied, its DEFAULT 0 only applies to rows
            // inserted later without it.
            db.execSQL(
                """
                INSERT INTO `_new_message` (`id`,`hostChatRoomId`,`userId`,`userType`,`createdAt`,`type`,`content`,`thumbnail`,`deletedAt`,`starChatId`,`code`,`runningTime`,`translationCode`,`translatedMessage`,`hasNick`,`isBestFriend`,`hidden`) SELECT `id`,`starId`,`userId`,`userType`,`createdAt`,`type`,`content`,`thumbnail`,`deletedAt`,`starChatId`,`code`,`runningTime`,`translationCode`,`translatedMessage`,`hasNick`,`isBestFriend`,`hidden` FROM `chat`
                """.trimIndent()
            )
            db.execSQL("DROP TABLE `chat`")
            // Removes any leftover table already named message so that the following rename cannot
            // collide with it.
            db.execSQL("DROP TABLE IF EXISTS `message`")
            db.execSQL("ALTER TABLE `_new_message` RENAME TO `message`")
        }
    }

    val ARTI_MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // This is a plain DROP TABLE without IF EXISTS, so this step expects star_chat_sync to
            // exist in a version 2 database; if the table is absent, execSQL throws.
            db.execSQL("DROP TABLE `star_chat_sync`")

            // The translation table is renamed as a whole and keeps its columns, after any table
            // already holding the target name has been removed.
            db.execSQL("DROP TABLE IF EXISTS `arti_message_translation`")
            db.execSQL("ALTER TABLE `star_chat_translation` RENAME TO `arti_message_translation`")
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `_new_chat_room` (`hostChatRoomId` TEXT NOT NULL, `lastJoinedAt` INTEGER NOT NULL, `lastDeletedCheckedAt` INTEGER NOT NULL, `isTranslationEnabled` INTEGER NOT NULL, `translationLanguageCode` TEXT NOT NULL, PRIMARY KEY(`hostChatRoomId`))"
            )
            db.execSQL(
                "INSERT INTO `_new_chat_room` (`hostChatRoomId`,`lastJoinedAt`,`lastDeletedCheckedAt`,`isTranslationEnabled`,`translationLanguageCode`) SELECT `starId`,`lastReadMessageCreatedAt`,`lastCheckDeletedMessage`,`isTranslationEnabled`,`translationLanguageCode` FROM `chat_room`"
            )
            db.execSQL("DROP TABLE `chat_room`")
            db.execSQL("ALTER TABLE `_new_chat_room` RENAME TO `chat_room`")
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `_new_arti_message` (`id` TEXT NOT NULL, `hostChatRoomId` TEXT NOT NULL, `userId` TEXT NOT NULL, `userType` TEXT, `createdAt` INTEGER NOT NULL, `type` TEXT, `content` TEXT, `thumbnail` TEXT, `deletedAt` INTEGER, `code` TEXT, `runningTime` INTEGER NOT NULL, `existReplyAt` INTEGER, `hasNick` INTEGER, PRIMARY KEY(`id`))"
            )
            // Uses the same starId to hostChatRoomId mapping as the chat room copy above;
            // existReplyAt and hasNick carry over unchanged.
            db.execSQL(
                "INSERT INTO `_new_arti_message` (`id`,`hostChatRoomId`,`userId`,`userType`,`createdAt`,`type`,`content`,`thumbnail`,`deletedAt`,`code`,`runningTime`,`existReplyAt`,`hasNick`) SELECT `id`,`starId`,`userId`,`userType`,`createdAt`,`type`,`content`,`thumbnail`,`deletedAt`,`code`,`runningTime`,`existReplyAt`,`hasNick` FROM `star_chat`"
            )
            db.execSQL("DROP TABLE `star_chat`")
            db.execSQL("DROP TABLE IF EXISTS `arti_message`")
            db.execSQL("ALTER TABLE `_new_arti_message` RENAME TO `arti_message`")
        }
    }
}
