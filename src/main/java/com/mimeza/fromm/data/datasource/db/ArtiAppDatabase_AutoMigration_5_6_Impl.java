/*
 * Room migration from schema version 5 to 6. It adds ten nullable emoticon columns to
 * arti_message, five for the message and five with a mentioned_ prefix, then creates the
 * emoticon_item and downloaded_emoticon_pack tables.
 */
package com.mimeza.fromm.data.datasource.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class ArtiAppDatabase_AutoMigration_5_6_Impl extends Migration {

    public ArtiAppDatabase_AutoMigration_5_6_Impl() {

        super(5, 6);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {

        // These mentioned_ names use an underscore prefix, unlike the camel-case mentioned columns
        // added in the 3 to 4 step.
        db.execSQL("ALTER TABLE `arti_message` ADD COLUMN `mentioned_emoticonItemId` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `arti_message` ADD COLUMN `mentioned_emoticonPackId` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `arti_message` ADD COLUMN `mentioned_emoticonIsAnimated` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `arti_message` ADD COLUMN `mentioned_emoticonImageUrl` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `arti_message` ADD COLUMN `mentioned_emoticonThumbnailUrl` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `arti_message` ADD COLUMN `emoticonItemId` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `arti_message` ADD COLUMN `emoticonPackId` TEXT DEFAULT NULL");
        // isAnimated flags are stored as INTEGER, since SQLite has no separate boolean type.
        db.execSQL("ALTER TABLE `arti_message` ADD COLUMN `emoticonIsAnimated` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `arti_message` ADD COLUMN `emoticonImageUrl` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `arti_message` ADD COLUMN `emoticonThumbnailUrl` TEXT DEFAULT NULL");
        // IF NOT EXISTS keeps both CREATE statements from failing when a table is already present.
        // In both tables the id is a TEXT primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `emoticon_item` (`id` TEXT NOT NULL, `packId` TEXT NOT NULL, `isAnimated` INTEGER NOT NULL, `displayOrder` INTEGER NOT NULL, `imageFileName` TEXT NOT NULL, `thumbnailFileName` TEXT, `lastUsedAt` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_emoticon_pack` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
    }
}
