/*
 * Room migration from version 11 to 12 that adds the showOnlyMyMention column to chat_room.
 */
package com.mimeza.fromm.data.datasource.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class FanAppDatabase_AutoMigration_11_12_Impl extends Migration {

    public FanAppDatabase_AutoMigration_11_12_Impl() {

        super(11, 12);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {

        // Existing rows receive the false default, so the NOT NULL column is filled.
        db.execSQL("ALTER TABLE `chat_room` ADD COLUMN `showOnlyMyMention` INTEGER NOT NULL DEFAULT false");
    }
}
