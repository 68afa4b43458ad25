/*
 * Sets up the SQLite schema behind FanAppDatabase at schema version 14 and connects it to Room,
 * with five tables: chat_room, message, theme, downloaded_emoticon_pack and emoticon_item.
 * createOpenHelper gives Room a delegate whose hooks create, drop, open and validate the database.
 * onOpen stores the opened database in mDatabase before it starts the invalidation tracker and
 * before user callbacks run. The CREATE statements, the expected TableInfo objects in
 * onValidateSchema and the table names given to the invalidation tracker must describe the same
 * tables, columns, defaults and keys, or validation fails when the database opens. Each DAO is
 * built lazily around this database instance and reused for as long as the instance lives.
 */
package com.mimeza.fromm.data.datasource.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.mimeza.fromm.data.datasource.db.dao.fan.ArtiThemeDao
import com.mimeza.fromm.data.datasource.db.dao.fan.ArtiThemeDao_Impl
import com.mimeza.fromm.data.datasource.db.dao.fan.FanChatRoomDao
import com.mimeza.fromm.data.datasource.db.dao.fan.FanChatRoomDao_Impl
import com.mimeza.fromm.data.datasource.db.dao.fan.FanEmoticonDao
import com.mimeza.fromm.data.datasource.db.dao.fan.FanEmoticonDao_Impl
import com.mimeza.fromm.data.datasource.db.dao.fan.MessageDao
import com.mimeza.fromm.data.datasource.db.dao.fan.MessageDao_Impl
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Implements the abstract FanAppDatabase with a fixed five-table schema. The class keeps no state
 * of its own beyond the four lazy DAO holders; the open database and the callbacks come from the
 * RoomDatabase fields it reads and writes (mDatabase, mCallbacks, openHelper).
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "DEPRECATION", "DEPRECATION_ERROR", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "CANNOT_OVERRIDE_INVISIBLE_MEMBER"])
class FanAppDatabase_Impl : FanAppDatabase() {
  /**
   * Created on first access and then cached, so messageDao() returns the same instance on every
   * call. Kotlin's default lazy is synchronized, so two threads racing on first access still get
   * one shared instance. The DAO receives this database instance.
   */
  private val _messageDao: Lazy<MessageDao> = lazy {
    MessageDao_Impl(this)
  }

  /**
   * Same lazy, single-instance pattern as the message DAO, exposed through emoticonDao().
   */
  private val _emoticonDao: Lazy<FanEmoticonDao> = lazy {
    FanEmoticonDao_Impl(this)
  }

  /**
   * Same lazy, single-instance pattern, exposed through chatRoomDao().
   */
  private val _fanChatRoomDao: Lazy<FanChatRoomDao> = lazy {
    FanChatRoomDao_Impl(this)
  }

  /**
   * Same lazy, single-instance pattern, exposed through artiThemeDao().
   */
  private val _artiThemeDao: Lazy<ArtiThemeDao> = lazy {
    ArtiThemeDao_Impl(this)
  }

  /**
   * Builds the SQLite open helper. It wraps the schema delegate in a RoomOpenHelper callback,
   * places that callback in a SupportSQLiteOpenHelper configuration under the configured context
   * and name, and passes the configuration to the factory from the DatabaseConfiguration. Nothing
   * is opened here; the hooks below run only when the helper's database is first requested.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate declares schema version 14. RoomOpenHelper compares that version, and the
    // identity hashes passed after the delegate, against what is stored in the database file. That
    // comparison decides whether to create the tables, migrate, or accept the file as it is. The
    // first hash passed is the same string that createAllTables writes into room_master_table.
    val _callback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(14) {
      // Runs only when the database file has no schema yet, and also after dropAllTables during a
      // destructive rebuild. IF NOT EXISTS makes each statement a no-op for a table that is
      // already there. None of these tables declares a foreign key or index, which matches the
      // empty sets expected in onValidateSchema.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // hostChatRoomId is the only primary key, so each chat room id has one row. The default
        // texts false and null on the last two columns must match the default strings "false" and
        // "null" expected in onValidateSchema, because that check compares default values as
        // written.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_room` (`hostChatRoomId` TEXT NOT NULL, `lastJoinedAt` INTEGER NOT NULL, `lastDeletedCheckedAt` INTEGER NOT NULL, `isTranslationEnabled` INTEGER NOT NULL, `translationLanguageCode` TEXT NOT NULL, `showOnlyMyMention` INTEGER NOT NULL DEFAULT false, `backgroundImagePath` TEXT DEFAULT null, PRIMARY KEY(`hostChatRoomId`))")
        // Holds 36 columns keyed by id. The mentioned* and mentioned_emoticon* columns carry the
        // mentioned message and its emoticon, and the emoticon* columns carry the message's own
        // emoticon, all nullable so a message without them stores NULL. The hidden,
        // supportMessageVersion and supportMessageVersionWhenSaved columns default to 0, 1 and 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` TEXT NOT NULL, `hostChatRoomId` TEXT NOT NULL, `userId` TEXT NOT NULL, `userType` TEXT, `createdAt` INTEGER NOT NULL, `type` TEXT, `content` TEXT, `thumbnail` TEXT, `deletedAt` INTEGER, `starChatId` TEXT, `code` TEXT, `runningTime` INTEGER NOT NULL, `translationCode` TEXT NOT NULL, `translatedMessage` TEXT NOT NULL, `hasNick` INTEGER, `isBestFriend` INTEGER, `hidden` INTEGER NOT NULL DEFAULT 0, `supportMessageVersion` INTEGER NOT NULL DEFAULT 1, `supportMessageVersionWhenSaved` INTEGER NOT NULL DEFAULT 1, `mentionedMessageId` TEXT, `mentionedUserId` TEXT, `mentionedContent` TEXT, `mentionedTranslationCode` TEXT, `mentionedTranslatedMessage` TEXT, `mentionedDeletedAt` INTEGER, `mentionedReportedAt` INTEGER, `mentioned_emoticonItemId` TEXT, `mentioned_emoticonPackId` TEXT, `mentioned_emoticonIsAnimated` INTEGER, `mentioned_emoticonImageUrl` TEXT, `mentioned_emoticonThumbnailUrl` TEXT, `emoticonItemId` TEXT, `emoticonPackId` TEXT, `emoticonIsAnimated` INTEGER, `emoticonImageUrl` TEXT, `emoticonThumbnailUrl` TEXT, PRIMARY KEY(`id`))")
        // adminName defaults to an empty string literal. That is why validation expects the
        // default text "''" for this column rather than null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `theme` (`id` TEXT NOT NULL, `iconImageFileName` TEXT NOT NULL, `splashImageFileName` TEXT, `titleImageDarkFileName` TEXT, `titleImageLightFileName` TEXT, `iconId` TEXT NOT NULL, `adminName` TEXT NOT NULL DEFAULT '', `profileBackgroundColor` TEXT, `profileTextColor` TEXT, `splashBackgroundColor` TEXT, `recommendGroupOnly` INTEGER NOT NULL, `messageBackgroundColors` TEXT, `messageTextColors` TEXT, `sectionTitleOverseas` TEXT, `groupIds` TEXT NOT NULL, `groupOnly` INTEGER, `bestFriendOnly` INTEGER, `timeText` TEXT, `dividerText` TEXT, `starNickText` TEXT, `dividerBackground` TEXT, `chatRoomBackground` TEXT, `receivedMessageText` TEXT, `receivedMessageBackground` TEXT, `mentionedMessageText` TEXT, `mentionedMessageBackground` TEXT, `mentionMessageMoreText` TEXT, `translateIcon` TEXT, `translateBackground` TEXT, `translateToolText` TEXT, `artiMentionMessageToMeTitle` TEXT, `nameOverseas` TEXT, `storeUrl` TEXT, `minVersion` TEXT, PRIMARY KEY(`id`))")
        // Holds only pack ids; a row's presence is the whole record.
        db.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_emoticon_pack` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The items have no foreign key to downloaded_emoticon_pack, so SQLite does not check
        // packId against that table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `emoticon_item` (`id` TEXT NOT NULL, `packId` TEXT NOT NULL, `isAnimated` INTEGER NOT NULL, `displayOrder` INTEGER NOT NULL, `imageFileName` TEXT NOT NULL, `thumbnailFileName` TEXT, `lastUsedAt` INTEGER, PRIMARY KEY(`id`))")
        // room_master_table is not one of the five data tables. dropAllTables and clearAllTables
        // leave it alone, and the invalidation tracker does not list it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so a rebuild overwrites the
        // stored identity hash instead of adding a second one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '156fcddf521b71ada1874c27d1ddf545')")
      }

      // Used for a destructive rebuild. It drops the five data tables, and then every registered
      // callback's onDestructiveMigration is told about it. room_master_table survives the drop;
      // its hash row is overwritten when createAllTables runs again.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `chat_room`")
        db.execSQL("DROP TABLE IF EXISTS `message`")
        db.execSQL("DROP TABLE IF EXISTS `theme`")
        db.execSQL("DROP TABLE IF EXISTS `downloaded_emoticon_pack`")
        db.execSQL("DROP TABLE IF EXISTS `emoticon_item`")
        // mCallbacks may be null when no callbacks were registered. It is read once into a local
        // so the null check and the loop see the same list.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs after the tables are first created and only forwards the event to the registered
      // callbacks. The schema itself is built in createAllTables.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // Order matters here. mDatabase must be set before internalInitInvalidationTracker, so that
      // the tracker and later DAO work use this connection. User onOpen callbacks run last, so
      // they see a database whose change tracking is already running.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Runs before any migration. It removes the sync triggers Room keeps for FTS tables, so
      // migrations can alter tables freely. This schema lists no FTS shadow tables, so
      // onPostMigrate has no triggers to restore and is left empty.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Confirms that the on-disk schema matches these tables after creation or migration. For
      // each table, in the order chat_room, message, theme, downloaded_emoticon_pack,
      // emoticon_item, it builds the expected TableInfo and compares it with TableInfo.read on the
      // live database. It returns at the first mismatch, so later tables go unchecked. The failure
      // message names the table and its entity class and prints both descriptions. RoomOpenHelper
      // treats a false result as a failed open.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The map capacity matches the column count, 7. Each Column gives the name, the affinity,
        // whether it is NOT NULL, its position in the primary key (0 when it is not part of the
        // key), the default value text, and where the column came from. For example,
        // hostChatRoomId is TEXT, not null, and position 1 of the key.
        val _columnsChatRoom: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsChatRoom.put("hostChatRoomId", TableInfo.Column("hostChatRoomId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRoom.put("lastJoinedAt", TableInfo.Column("lastJoinedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRoom.put("lastDeletedCheckedAt", TableInfo.Column("lastDeletedCheckedAt",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRoom.put("isTranslationEnabled", TableInfo.Column("isTranslationEnabled",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRoom.put("translationLanguageCode", TableInfo.Column("translationLanguageCode",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default must read "false" exactly as written in the CREATE statement. A migration
        // that writes DEFAULT 0 here would produce a different TableInfo and fail validation.
        _columnsChatRoom.put("showOnlyMyMention", TableInfo.Column("showOnlyMyMention", "INTEGER",
            true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        // The default is the four-letter text "null" from the CREATE statement. It is not a Kotlin
        // null, which would mean no default at all.
        _columnsChatRoom.put("backgroundImagePath", TableInfo.Column("backgroundImagePath", "TEXT",
            false, 0, "null", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChatRoom: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesChatRoom: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoChatRoom: TableInfo = TableInfo("chat_room", _columnsChatRoom, _foreignKeysChatRoom,
            _indicesChatRoom)
        val _existingChatRoom: TableInfo = TableInfo.read(db, "chat_room")
        // TableInfo equality compares the name, the columns (affinity, nullability, key position
        // and default), the foreign keys and the indices. An extra, missing or retyped column
        // therefore fails here.
        if (!_infoChatRoom.equals(_existingChatRoom)) {
          return RoomOpenHelper.ValidationResult(false,
              "chat_room(com.mimeza.fromm.data.datasource.db.entity.fan.FanChatRoomEntity).\n Expected:\n" +
              _infoChatRoom + "\n Found:\n" + _existingChatRoom)
        }
        // Capacity 36 matches the columns of the message table: the base message fields, the
        // mention fields and the two flattened emoticon groups.
        val _columnsMessage: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(36)
        _columnsMessage.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("hostChatRoomId", TableInfo.Column("hostChatRoomId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("userType", TableInfo.Column("userType", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("type", TableInfo.Column("type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("content", TableInfo.Column("content", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("deletedAt", TableInfo.Column("deletedAt", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("starChatId", TableInfo.Column("starChatId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("code", TableInfo.Column("code", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("runningTime", TableInfo.Column("runningTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("translationCode", TableInfo.Column("translationCode", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("translatedMessage", TableInfo.Column("translatedMessage", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("hasNick", TableInfo.Column("hasNick", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("isBestFriend", TableInfo.Column("isBestFriend", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // The defaults "0" and "1" on this and the next two columns mirror the DEFAULT clauses in
        // the CREATE statement. Any migration that adds these columns must use the same literals.
        _columnsMessage.put("hidden", TableInfo.Column("hidden", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("supportMessageVersion", TableInfo.Column("supportMessageVersion",
            "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("supportMessageVersionWhenSaved",
            TableInfo.Column("supportMessageVersionWhenSaved", "INTEGER", true, 0, "1",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("mentionedMessageId", TableInfo.Column("mentionedMessageId", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("mentionedUserId", TableInfo.Column("mentionedUserId", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("mentionedContent", TableInfo.Column("mentionedContent", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("mentionedTranslationCode",
            TableInfo.Column("mentionedTranslationCode", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("mentionedTranslatedMessage", TableInfo.Column("mentionedTranslatedMessage",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("mentionedDeletedAt", TableInfo.Column("mentionedDeletedAt", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("mentionedReportedAt", TableInfo.Column("mentionedReportedAt",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("mentioned_emoticonItemId",
            TableInfo.Column("mentioned_emoticonItemId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("mentioned_emoticonPackId",
            TableInfo.Column("mentioned_emoticonPackId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("mentioned_emoticonIsAnimated",
            TableInfo.Column("mentioned_emoticonIsAnimated", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("mentioned_emoticonImageUrl",
            TableInfo.Column("mentioned_emoticonImageUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("mentioned_emoticonThumbnailUrl",
            TableInfo.Column("mentioned_emoticonThumbnailUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("emoticonItemId", TableInfo.Column("emoticonItemId", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("emoticonPackId", TableInfo.Column("emoticonPackId", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("emoticonIsAnimated", TableInfo.Column("emoticonIsAnimated", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("emoticonImageUrl", TableInfo.Column("emoticonImageUrl", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("emoticonThumbnailUrl", TableInfo.Column("emoticonThumbnailUrl", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessage: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMessage: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMessage: TableInfo = TableInfo("message", _columnsMessage, _foreignKeysMessage,
            _indicesMessage)
        val _existingMessage: TableInfo = TableInfo.read(db, "message")
        if (!_infoMessage.equals(_existingMessage)) {
          return RoomOpenHelper.ValidationResult(false,
              "message(com.mimeza.fromm.data.datasource.db.entity.fan.MessageEntity).\n Expected:\n" +
              _infoMessage + "\n Found:\n" + _existingMessage)
        }
        // Capacity 34 matches the theme table's columns. Only id, iconImageFileName, iconId,
        // adminName, recommendGroupOnly and groupIds are NOT NULL; every other column here may
        // hold NULL.
        val _columnsTheme: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(34)
        _columnsTheme.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("iconImageFileName", TableInfo.Column("iconImageFileName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("splashImageFileName", TableInfo.Column("splashImageFileName", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("titleImageDarkFileName", TableInfo.Column("titleImageDarkFileName", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("titleImageLightFileName", TableInfo.Column("titleImageLightFileName",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("iconId", TableInfo.Column("iconId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // "''" is the SQL text of an empty-string default. It has to match DEFAULT '' in the
        // CREATE statement character for character.
        _columnsTheme.put("adminName", TableInfo.Column("adminName", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("profileBackgroundColor", TableInfo.Column("profileBackgroundColor",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("profileTextColor", TableInfo.Column("profileTextColor", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("splashBackgroundColor", TableInfo.Column("splashBackgroundColor", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("recommendGroupOnly", TableInfo.Column("recommendGroupOnly", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("messageBackgroundColors", TableInfo.Column("messageBackgroundColors",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("messageTextColors", TableInfo.Column("messageTextColors", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("sectionTitleOverseas", TableInfo.Column("sectionTitleOverseas", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("groupIds", TableInfo.Column("groupIds", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("groupOnly", TableInfo.Column("groupOnly", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("bestFriendOnly", TableInfo.Column("bestFriendOnly", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("timeText", TableInfo.Column("timeText", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("dividerText", TableInfo.Column("dividerText", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("starNickText", TableInfo.Column("starNickText", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("dividerBackground", TableInfo.Column("dividerBackground", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("chatRoomBackground", TableInfo.Column("chatRoomBackground", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("receivedMessageText", TableInfo.Column("receivedMessageText", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("receivedMessageBackground",
            TableInfo.Column("receivedMessageBackground", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("mentionedMessageText", TableInfo.Column("mentionedMessageText", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("mentionedMessageBackground",
            TableInfo.Column("mentionedMessageBackground", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("mentionMessageMoreText", TableInfo.Column("mentionMessageMoreText",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("translateIcon", TableInfo.Column("translateIcon", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("translateBackground", TableInfo.Column("translateBackground", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("translateToolText", TableInfo.Column("translateToolText", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("artiMentionMessageToMeTitle",
            TableInfo.Column("artiMentionMessageToMeTitle", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("nameOverseas", TableInfo.Column("nameOverseas", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("storeUrl", TableInfo.Column("storeUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTheme.put("minVersion", TableInfo.Column("minVersion", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTheme: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTheme: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTheme: TableInfo = TableInfo("theme", _columnsTheme, _foreignKeysTheme, _indicesTheme)
        val _existingTheme: TableInfo = TableInfo.read(db, "theme")
        if (!_infoTheme.equals(_existingTheme)) {
          return RoomOpenHelper.ValidationResult(false,
              "theme(com.mimeza.fromm.data.datasource.db.entity.fan.ArtiThemeEntity).\n Expected:\n" +
              _infoTheme + "\n Found:\n" + _existingTheme)
        }
        // This table has one column, so the only possible mismatch is a change to id or an added
        // column, index or foreign key.
        val _columnsDownloadedEmoticonPack: MutableMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(1)
        _columnsDownloadedEmoticonPack.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDownloadedEmoticonPack: MutableSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesDownloadedEmoticonPack: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDownloadedEmoticonPack: TableInfo = TableInfo("downloaded_emoticon_pack",
            _columnsDownloadedEmoticonPack, _foreignKeysDownloadedEmoticonPack,
            _indicesDownloadedEmoticonPack)
        val _existingDownloadedEmoticonPack: TableInfo = TableInfo.read(db, "downloaded_emoticon_pack")
        if (!_infoDownloadedEmoticonPack.equals(_existingDownloadedEmoticonPack)) {
          return RoomOpenHelper.ValidationResult(false,
              "downloaded_emoticon_pack(com.mimeza.fromm.data.datasource.db.entity.common.DownloadedEmoticonPackEntity).\n Expected:\n" +
              _infoDownloadedEmoticonPack + "\n Found:\n" + _existingDownloadedEmoticonPack)
        }
        // Capacity 7 matches the emoticon_item columns. thumbnailFileName and lastUsedAt are the
        // only nullable ones.
        val _columnsEmoticonItem: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsEmoticonItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmoticonItem.put("packId", TableInfo.Column("packId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEmoticonItem.put("isAnimated", TableInfo.Column("isAnimated", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmoticonItem.put("displayOrder", TableInfo.Column("displayOrder", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmoticonItem.put("imageFileName", TableInfo.Column("imageFileName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmoticonItem.put("thumbnailFileName", TableInfo.Column("thumbnailFileName", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmoticonItem.put("lastUsedAt", TableInfo.Column("lastUsedAt", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEmoticonItem: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesEmoticonItem: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoEmoticonItem: TableInfo = TableInfo("emoticon_item", _columnsEmoticonItem,
            _foreignKeysEmoticonItem, _indicesEmoticonItem)
        val _existingEmoticonItem: TableInfo = TableInfo.read(db, "emoticon_item")
        if (!_infoEmoticonItem.equals(_existingEmoticonItem)) {
          return RoomOpenHelper.ValidationResult(false,
              "emoticon_item(com.mimeza.fromm.data.datasource.db.entity.common.EmoticonItemEntity).\n Expected:\n" +
              _infoEmoticonItem + "\n Found:\n" + _existingEmoticonItem)
        }
        // Reached only when all five tables match their expected descriptions. The null message is
        // used only on success.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "156fcddf521b71ada1874c27d1ddf545", "bc863f348c2f50e473e3177bbebae128")
    // A null config.name yields an in-memory database, per SupportSQLiteOpenHelper's contract. The
    // callback built above is the only hook the helper is given.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_callback).build()
    // The !! throws NullPointerException if the configuration carries no open-helper factory, so
    // createOpenHelper cannot complete without one.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  /**
   * Registers the five data tables for change tracking, so queries observing them can be notified
   * after writes. The shadow-table map and the view map are empty because the schema has no FTS
   * tables and no views.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap<String, String>(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_room", "message", "theme",
        "downloaded_emoticon_pack", "emoticon_item")
  }

  /**
   * Deletes every row from the five data tables in one transaction, off the main thread. If a
   * DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back all five. The
   * finally block still runs, so the checkpoint and VACUUM are attempted after a failure too.
   */
  public override fun clearAllTables() {
    // Throws when called on the main thread, before any database work starts.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The transaction is opened through the RoomDatabase methods rather than directly on _db, so
      // Room's own transaction handling around the connection is used.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `chat_room`")
      _db.execSQL("DELETE FROM `message`")
      _db.execSQL("DELETE FROM `theme`")
      _db.execSQL("DELETE FROM `downloaded_emoticon_pack`")
      _db.execSQL("DELETE FROM `emoticon_item`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // A full WAL checkpoint writes the deleted state back into the main database file. Only its
      // side effect matters, so the cursor it returns is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction. When clearAllTables is called within an outer
      // transaction, inTransaction is still true after endTransaction and the file is not
      // compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the type-converter classes its implementation reports. Room uses
   * this to match converters against the ones supplied in the database configuration. An entry is
   * needed for each of the four DAOs.
   */
  public override fun getRequiredTypeConverters(): MutableMap<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(FanChatRoomDao::class.java, FanChatRoomDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessageDao::class.java, MessageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ArtiThemeDao::class.java, ArtiThemeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FanEmoticonDao::class.java, FanEmoticonDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so none of the auto migrations below needs a spec instance.
   */
  public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Lists the auto migrations for Room to chain by their start and end versions: 5→6, 6→7, 7→8 and
   * each step from 9→10 through 13→14. Because no specs are required, the autoMigrationSpecs map
   * is not read.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    _autoMigrations.add(FanAppDatabase_AutoMigration_5_6_Impl())
    _autoMigrations.add(FanAppDatabase_AutoMigration_6_7_Impl())
    _autoMigrations.add(FanAppDatabase_AutoMigration_7_8_Impl())
    _autoMigrations.add(FanAppDatabase_AutoMigration_9_10_Impl())
    _autoMigrations.add(FanAppDatabase_AutoMigration_10_11_Impl())
    _autoMigrations.add(FanAppDatabase_AutoMigration_11_12_Impl())
    _autoMigrations.add(FanAppDatabase_AutoMigration_12_13_Impl())
    _autoMigrations.add(FanAppDatabase_AutoMigration_13_14_Impl())
    return _autoMigrations
  }

  /**
   * All four accessors return the cached lazy instance, so a caller holding a DAO and one fetching
   * it again share the same object.
   */
  public override fun messageDao(): MessageDao = _messageDao.value

  public override fun emoticonDao(): FanEmoticonDao = _emoticonDao.value

  public override fun chatRoomDao(): FanChatRoomDao = _fanChatRoomDao.value

  public override fun artiThemeDao(): ArtiThemeDao = _artiThemeDao.value
}
