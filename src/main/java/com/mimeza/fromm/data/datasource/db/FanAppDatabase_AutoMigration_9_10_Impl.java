/*
 * Takes the database from version 9 to 10 by adding columns to message that hold a mentioned
 * message's fields, plus theme columns for mention and translation styling. Every added column is
 * nullable with DEFAULT NULL, so each statement is a plain ALTER TABLE and existing rows need no
 * backfill.
 */
package com.mimeza.fromm.data.datasource.db;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class FanAppDatabase_AutoMigration_9_10_Impl extends Migration {
  public FanAppDatabase_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Columns are added one statement at a time because SQLite's ALTER TABLE adds a single column
    // per statement.
    db.execSQL("ALTER TABLE `message` ADD COLUMN `mentionedMessageId` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `message` ADD COLUMN `mentionedUserId` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `message` ADD COLUMN `mentionedContent` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `message` ADD COLUMN `mentionedTranslationCode` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `message` ADD COLUMN `mentionedTranslatedMessage` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `message` ADD COLUMN `mentionedDeletedAt` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `message` ADD COLUMN `mentionedReportedAt` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `theme` ADD COLUMN `mentionedMessageText` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `theme` ADD COLUMN `mentionedMessageBackground` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `theme` ADD COLUMN `mentionMessageMoreText` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `theme` ADD COLUMN `translateText` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `theme` ADD COLUMN `translateToolText` TEXT DEFAULT NULL");
    // artiMentionMessageTitle and translateText, both added here, are removed again by the theme
    // rebuild in the 12-to-13 step.
    db.execSQL("ALTER TABLE `theme` ADD COLUMN `artiMentionMessageTitle` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `theme` ADD COLUMN `artiMentionMessageToMeTitle` TEXT DEFAULT NULL");
  }
}
