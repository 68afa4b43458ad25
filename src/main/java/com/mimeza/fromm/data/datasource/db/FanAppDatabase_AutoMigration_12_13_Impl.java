/*
 * Upgrades the database from schema version 12 to 13 by adding emoticon and mentioned-emoticon
 * columns to message, creating two emoticon tables and rebuilding theme. Every statement runs in
 * order on the one db handle, and the spec's onPostMigrate hook runs last so that it sees the
 * finished schema.
 */
package com.mimeza.fromm.data.datasource.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class FanAppDatabase_AutoMigration_12_13_Impl extends Migration {
  // The spec whose onPostMigrate is called after all the SQL below has run; what that hook does is
  // defined in FanAppDatabase.
  private final AutoMigrationSpec callback = new FanAppDatabase.ArtiThemeAutoMigration12to13();

  public FanAppDatabase_AutoMigration_12_13_Impl() {
    // Registers this step for databases whose stored version is exactly 12, taking them to 13.
    super(12, 13);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Each new message column is nullable with DEFAULT NULL, so a plain ALTER TABLE can add it and
    // rows already stored read NULL; the IsAnimated flags are INTEGER columns.
    db.execSQL("ALTER TABLE `message` ADD COLUMN `mentioned_emoticonItemId` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `message` ADD COLUMN `mentioned_emoticonPackId` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `message` ADD COLUMN `mentioned_emoticonIsAnimated` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `message` ADD COLUMN `mentioned_emoticonImageUrl` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `message` ADD COLUMN `mentioned_emoticonThumbnailUrl` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `message` ADD COLUMN `emoticonItemId` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `message` ADD COLUMN `emoticonPackId` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `message` ADD COLUMN `emoticonIsAnimated` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `message` ADD COLUMN `emoticonImageUrl` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `message` ADD COLUMN `emoticonThumbnailUrl` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `theme` ADD COLUMN `translateIcon` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `theme` ADD COLUMN `translateBackground` TEXT DEFAULT NULL");
    // IF NOT EXISTS lets these CREATE statements run without error when a table of that name is
    // already present.
    db.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_emoticon_pack` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
    // thumbnailFileName and lastUsedAt are the only nullable columns here, so every other column
    // must be given a value on insert.
    db.execSQL("CREATE TABLE IF NOT EXISTS `emoticon_item` (`id` TEXT NOT NULL, `packId` TEXT NOT NULL, `isAnimated` INTEGER NOT NULL, `displayOrder` INTEGER NOT NULL, `imageFileName` TEXT NOT NULL, `thumbnailFileName` TEXT, `lastUsedAt` INTEGER, PRIMARY KEY(`id`))");
    // theme is rebuilt rather than altered because the new definition leaves out translateText and
    // artiMentionMessageTitle, so copying rows into it drops those two columns; adminName keeps
    // its NOT NULL DEFAULT '' rule.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_theme` (`id` TEXT NOT NULL, `iconImageFileName` TEXT NOT NULL, `splashImageFileName` TEXT, `titleImageDarkFileName` TEXT, `titleImageLightFileName` TEXT, `iconId` TEXT NOT NULL, `adminName` TEXT NOT NULL DEFAULT '', `profileBackgroundColor` TEXT, `profileTextColor` TEXT, `splashBackgroundColor` TEXT, `recommendGroupOnly` INTEGER NOT NULL, `messageBackgroundColors` TEXT, `messageTextColors` TEXT, `sectionTitleOverseas` TEXT, `groupIds` TEXT NOT NULL, `groupOnly` INTEGER, `bestFriendOnly` INTEGER, `timeText` TEXT, `dividerText` TEXT, `starNickText` TEXT, `dividerBackground` TEXT, `chatRoomBackground` TEXT, `receivedMessageText` TEXT, `receivedMessageBackground` TEXT, `mentionedMessageText` TEXT, `mentionedMessageBackground` TEXT, `mentionMessageMoreText` TEXT, `translateIcon` TEXT, `translateBackground` TEXT, `translateToolText` TEXT, `artiMentionMessageToMeTitle` TEXT, `nameOverseas` TEXT, `storeUrl` TEXT, `minVersion` TEXT, PRIMARY KEY(`id`))");
    // Only the listed columns are copied, and any column of _new_theme not in the list takes its
    // default, which is NULL for the nullable ones.
    db.execSQL("INSERT INTO `_new_theme` (`id`,`iconImageFileName`,`splashImageFileName`,`titleImageDarkFileName`,`titleImageLightFileName`,`iconId`,`adminName`,`profileBackgroundColor`,`profileTextColor`,`splashBackgroundColor`,`recommendGroupOnly`,`messageBackgroundColors`,`messageTextColors`,`sectionTitleOverseas`,`groupIds`,`groupOnly`,`bestFriendOnly`,`timeText`,`dividerText`,`starNickText`,`dividerBackground`,`chatRoomBackground`,`receivedMessageText`,`receivedMessageBackground`,`mentionedMessageText`,`mentionedMessageBackground`,`mentionMessageMoreText`,`translateToolText`,`artiMentionMessageToMeTitle`,`nameOverseas`,`storeUrl`,`minVersion`) SELECT `id`,`iconImageFileName`,`splashImageFileName`,`titleImageDarkFileName`,`titleImageLightFileName`,`iconId`,`adminName`,`profileBackgroundColor`,`profileTextColor`,`splashBackgroundColor`,`recommendGroupOnly`,`messageBackgroundColors`,`messageTextColors`,`sectionTitleOverseas`,`groupIds`,`groupOnly`,`bestFriendOnly`,`timeText`,`dividerText`,`starNickText`,`dividerBackground`,`chatRoomBackground`,`receivedMessageText`,`receivedMessageBackground`,`mentionedMessageText`,`mentionedMessageBackground`,`mentionMessageMoreText`,`translateToolText`,`artiMentionMessageToMeTitle`,`nameOverseas`,`storeUrl`,`minVersion` FROM `theme`");
    // The old table is dropped only after the copy has finished, and the rename then gives the new
    // table the original name so queries against theme keep working.
    db.execSQL("DROP TABLE `theme`");
    db.execSQL("ALTER TABLE `_new_theme` RENAME TO `theme`");
    callback.onPostMigrate(db);
  }
}
