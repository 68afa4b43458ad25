/*
 * Room migration from schema version 4 to 5 that adds two integer version columns to arti_message.
 */
package com.mimeza.fromm.data.datasource.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class ArtiAppDatabase_AutoMigration_4_5_Impl extends Migration {

    public ArtiAppDatabase_AutoMigration_4_5_Impl() {

        super(4, 5);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {

        // SQLite needs a default to add a NOT NULL column, so every existing row gets 1.
        supportSQLiteDatabase.execSQL("ALTER TABLE `arti_message` ADD COLUMN `supportMessageVersion` INTEGER NOT NULL DEFAULT 1");
        supportSQLiteDatabase.execSQL("ALTER TABLE `arti_message` ADD COLUMN `supportMessageVersionWhenSaved` INTEGER NOT NULL DEFAULT 1");
    }
}
