/*
 * Takes the database from version 6 to 7 by adding three nullable TEXT columns to theme; each
 * existing row reads NULL in them until it is rewritten.
 */
package com.mimeza.fromm.data.datasource.db;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class FanAppDatabase_AutoMigration_6_7_Impl extends Migration {
  public FanAppDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `theme` ADD COLUMN `nameOverseas` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `theme` ADD COLUMN `storeUrl` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `theme` ADD COLUMN `minVersion` TEXT DEFAULT NULL");
  }
}
