/*
 * Takes the database from version 5 to 6 by adding two columns to theme.
 */
package com.mimeza.fromm.data.datasource.db;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class FanAppDatabase_AutoMigration_5_6_Impl extends Migration {
  public FanAppDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // adminName is NOT NULL, so ALTER TABLE needs the '' default to fill the column in on rows
    // already stored.
    db.execSQL("ALTER TABLE `theme` ADD COLUMN `adminName` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `theme` ADD COLUMN `groupOnly` INTEGER DEFAULT NULL");
  }
}
