/*
 * Room migration from schema version 10 to 11 that adds two integer version columns to the message
 * table.
 */
package com.mimeza.fromm.data.datasource.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class FanAppDatabase_AutoMigration_10_11_Impl extends Migration {

    public FanAppDatabase_AutoMigration_10_11_Impl() {

        super(10, 11);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {

        // Adding a NOT NULL column in SQLite needs a default, so existing rows get 1.
        supportSQLiteDatabase.execSQL("ALTER TABLE `message` ADD COLUMN `supportMessageVersion` INTEGER NOT NULL DEFAULT 1");
        supportSQLiteDatabase.execSQL("ALTER TABLE `message` ADD COLUMN `supportMessageVersionWhenSaved` INTEGER NOT NULL DEFAULT 1");
    }
}
