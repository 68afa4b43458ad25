/*
 * Moves the database from version 7 to 8 without running any SQL, so an upgrade path can still
 * pass through version 8.
 */
package com.mimeza.fromm.data.datasource.db;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class FanAppDatabase_AutoMigration_7_8_Impl extends Migration {
  public FanAppDatabase_AutoMigration_7_8_Impl() {
    super(7, 8);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
  }
}
