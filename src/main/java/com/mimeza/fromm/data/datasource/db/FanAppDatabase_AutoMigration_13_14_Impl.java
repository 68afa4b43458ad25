/*
 * Takes the database from version 13 to 14 by adding a nullable backgroundImagePath column to
 * chat_room, which reads NULL on existing rows.
 */
package com.mimeza.fromm.data.datasource.db;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class FanAppDatabase_AutoMigration_13_14_Impl extends Migration {
    public FanAppDatabase_AutoMigration_13_14_Impl() {
        super(13, 14);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `chat_room` ADD COLUMN `backgroundImagePath` TEXT DEFAULT null");
    }
}
