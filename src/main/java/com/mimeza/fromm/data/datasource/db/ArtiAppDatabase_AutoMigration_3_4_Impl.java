/*
 * Room migration that brings the arti_message table from schema version 3 to 4 by adding seven
 * nullable mentioned* columns.
 */
package com.mimeza.fromm.data.datasource.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class ArtiAppDatabase_AutoMigration_3_4_Impl extends Migration {

    public ArtiAppDatabase_AutoMigration_3_4_Impl() {

        // Room applies this step to databases stored at version 3 on the way to version 4.
        super(3, 4);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {

        // NULL defaults leave existing rows valid without a backfill. SQLite adds one column per
        // ALTER TABLE, hence one statement for each column.
        db.execSQL("ALTER TABLE `arti_message` ADD COLUMN `mentionedMessageId` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `arti_message` ADD COLUMN `mentionedUserId` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `arti_message` ADD COLUMN `mentionedContent` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `arti_message` ADD COLUMN `mentionedTranslationCode` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `arti_message` ADD COLUMN `mentionedTranslatedMessage` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `arti_message` ADD COLUMN `mentionedDeletedAt` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `arti_message` ADD COLUMN `mentionedReportedAt` INTEGER DEFAULT NULL");
    }
}
