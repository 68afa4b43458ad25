/*
 * Implements ArtiAppDatabase for Room by describing the five tables: how to create, drop,
 * validate, track and clear them. It also builds the DAO implementations lazily and lists the
 * automatic migrations. createOpenHelper wraps a RoomOpenHelper whose delegate creates the tables
 * for a new file, checks the schema after opening or migrating, and forwards lifecycle events to
 * any registered callbacks. The identity hash written into room_master_table equals the one passed
 * to RoomOpenHelper, which compares the two on open. The five table names are repeated in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * and all of these must stay in step with the entity list in ArtiAppDatabase.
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
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiChatRoomDao
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiChatRoomDao_Impl
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiEmoticonDao
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiEmoticonDao_Impl
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiMessageDao
import com.mimeza.fromm.data.datasource.db.dao.arti.ArtiMessageDao_Impl
import com.mimeza.fromm.data.datasource.db.dao.arti.TranslationDao
import com.mimeza.fromm.data.datasource.db.dao.arti.TranslationDao_Impl

@Suppress("DEPRECATION_ERROR")
class ArtiAppDatabase_Impl : ArtiAppDatabase() {
  /**
   * Each DAO is built once, on first access, around this database. Kotlin's default lazy is
   * synchronized, so concurrent first calls receive the same instance.
   */
  private val _artiChatRoomDao: Lazy<ArtiChatRoomDao> = lazy {
    ArtiChatRoomDao_Impl(this)
  }

  private val _artiMessageDao: Lazy<ArtiMessageDao> = lazy {
    ArtiMessageDao_Impl(this)
  }

  private val _translationDao: Lazy<TranslationDao> = lazy {
    TranslationDao_Impl(this)
  }

  private val _artiEmoticonDao: Lazy<ArtiEmoticonDao> = lazy {
    ArtiEmoticonDao_Impl(this)
  }

  /**
   * Builds the SQLite open helper that Room uses for every connection. All schema creation,
   * migration checks and open hooks go through the delegate defined here.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 6 passed to the delegate is the schema version and must equal the version in the
    // @Database annotation.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(6) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets this run on a file that already has the table without failing. Each
        // column's type and NOT NULL flag must match the TableInfo entries in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_room` (`hostChatRoomId` TEXT NOT NULL, `lastJoinedAt` INTEGER NOT NULL, `lastDeletedCheckedAt` INTEGER NOT NULL, `isTranslationEnabled` INTEGER NOT NULL, `translationLanguageCode` TEXT NOT NULL, PRIMARY KEY(`hostChatRoomId`))")
        // The two supportMessageVersion columns carry DEFAULT 1. Validation expects the default
        // value "1" for them, so both places must change together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `arti_message` (`id` TEXT NOT NULL, `hostChatRoomId` TEXT NOT NULL, `userId` TEXT NOT NULL, `userType` TEXT, `createdAt` INTEGER NOT NULL, `type` TEXT, `content` TEXT, `thumbnail` TEXT, `deletedAt` INTEGER, `code` TEXT, `runningTime` INTEGER NOT NULL, `existReplyAt` INTEGER, `hasNick` INTEGER, `supportMessageVersion` INTEGER NOT NULL DEFAULT 1, `supportMessageVersionWhenSaved` INTEGER NOT NULL DEFAULT 1, `mentionedMessageId` TEXT, `mentionedUserId` TEXT, `mentionedContent` TEXT, `mentionedTranslationCode` TEXT, `mentionedTranslatedMessage` TEXT, `mentionedDeletedAt` INTEGER, `mentionedReportedAt` INTEGER, `mentioned_emoticonItemId` TEXT, `mentioned_emoticonPackId` TEXT, `mentioned_emoticonIsAnimated` INTEGER, `mentioned_emoticonImageUrl` TEXT, `mentioned_emoticonThumbnailUrl` TEXT, `emoticonItemId` TEXT, `emoticonPackId` TEXT, `emoticonIsAnimated` INTEGER, `emoticonImageUrl` TEXT, `emoticonThumbnailUrl` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `arti_message_translation` (`id` TEXT NOT NULL, `translationCode` TEXT NOT NULL, `translatedMessage` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `emoticon_item` (`id` TEXT NOT NULL, `packId` TEXT NOT NULL, `isAnimated` INTEGER NOT NULL, `displayOrder` INTEGER NOT NULL, `imageFileName` TEXT NOT NULL, `thumbnailFileName` TEXT, `lastUsedAt` INTEGER, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_emoticon_pack` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Room stores its identity hash in a single row with id 42. INSERT OR REPLACE overwrites
        // that row rather than adding a second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb791b826727a2cce453981037638ab1')")
      }

      // Called for a destructive migration. It drops only the five entity tables, leaving
      // room_master_table, and then notifies each callback through onDestructiveMigration.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `chat_room`")
        db.execSQL("DROP TABLE IF EXISTS `arti_message`")
        db.execSQL("DROP TABLE IF EXISTS `arti_message_translation`")
        db.execSQL("DROP TABLE IF EXISTS `emoticon_item`")
        db.execSQL("DROP TABLE IF EXISTS `downloaded_emoticon_pack`")
        // Copies the callback list into a local variable, so the null check and the loop both work
        // on the same list.
        val _callbacks: List<*>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            (_callback as RoomDatabase.Callback).onDestructiveMigration(db)
          }
        }
      }

      // Runs only after createAllTables on a new file, not on later opens.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<*>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            (_callback as RoomDatabase.Callback).onCreate(db)
          }
        }
      }

      // The order here matters: the database is stored first, the invalidation tracker is then set
      // up on it, and user callbacks run last.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<*>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            (_callback as RoomDatabase.Callback).onOpen(db)
          }
        }
      }

      // Removes Room's FTS content-sync triggers before migration steps run.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file, returning the first mismatch with both descriptions. Column arguments
      // are name, SQL type, not-null flag, primary-key position (0 when the column is not in the
      // key) and default value. For example, hostChatRoomId is TEXT, not null, at key position 1.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The initial capacity 5 equals the number of chat_room columns.
        val _columnsChatRoom: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsChatRoom.put("hostChatRoomId", TableInfo.Column("hostChatRoomId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRoom.put("lastJoinedAt", TableInfo.Column("lastJoinedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRoom.put("lastDeletedCheckedAt", TableInfo.Column("lastDeletedCheckedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRoom.put("isTranslationEnabled", TableInfo.Column("isTranslationEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRoom.put("translationLanguageCode", TableInfo.Column("translationLanguageCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChatRoom: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesChatRoom: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoChatRoom: TableInfo = TableInfo("chat_room", _columnsChatRoom, _foreignKeysChatRoom, _indicesChatRoom)
        val _existingChatRoom: TableInfo = TableInfo.read(db, "chat_room")
        // The comparison covers columns, foreign keys and indices. The two empty sets therefore
        // mean the file must have no foreign keys and no indices on this table.
        if (!_infoChatRoom.equals(_existingChatRoom)) {
          return RoomOpenHelper.ValidationResult(false, "chat_room(com.mimeza.fromm.data.datasource.db.entity.arti.ArtiChatRoomEntity).\n Expected:\n" + _infoChatRoom + "\n Found:\n" + _existingChatRoom)
        }
        // arti_message has 32 columns. The two emoticon column groups differ only by the
        // mentioned_ prefix, and both groups are nullable.
        val _columnsArtiMessage: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(32)
        _columnsArtiMessage.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("hostChatRoomId", TableInfo.Column("hostChatRoomId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("userType", TableInfo.Column("userType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("content", TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("deletedAt", TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("code", TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("runningTime", TableInfo.Column("runningTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("existReplyAt", TableInfo.Column("existReplyAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("hasNick", TableInfo.Column("hasNick", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default "1" must match DEFAULT 1 in the CREATE statement, or a file created from
        // that statement fails validation.
        _columnsArtiMessage.put("supportMessageVersion", TableInfo.Column("supportMessageVersion", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("supportMessageVersionWhenSaved", TableInfo.Column("supportMessageVersionWhenSaved", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("mentionedMessageId", TableInfo.Column("mentionedMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("mentionedUserId", TableInfo.Column("mentionedUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("mentionedContent", TableInfo.Column("mentionedContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("mentionedTranslationCode", TableInfo.Column("mentionedTranslationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("mentionedTranslatedMessage", TableInfo.Column("mentionedTranslatedMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("mentionedDeletedAt", TableInfo.Column("mentionedDeletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("mentionedReportedAt", TableInfo.Column("mentionedReportedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("mentioned_emoticonItemId", TableInfo.Column("mentioned_emoticonItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("mentioned_emoticonPackId", TableInfo.Column("mentioned_emoticonPackId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("mentioned_emoticonIsAnimated", TableInfo.Column("mentioned_emoticonIsAnimated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("mentioned_emoticonImageUrl", TableInfo.Column("mentioned_emoticonImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("mentioned_emoticonThumbnailUrl", TableInfo.Column("mentioned_emoticonThumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("emoticonItemId", TableInfo.Column("emoticonItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("emoticonPackId", TableInfo.Column("emoticonPackId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("emoticonIsAnimated", TableInfo.Column("emoticonIsAnimated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("emoticonImageUrl", TableInfo.Column("emoticonImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessage.put("emoticonThumbnailUrl", TableInfo.Column("emoticonThumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArtiMessage: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesArtiMessage: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoArtiMessage: TableInfo = TableInfo("arti_message", _columnsArtiMessage, _foreignKeysArtiMessage, _indicesArtiMessage)
        val _existingArtiMessage: TableInfo = TableInfo.read(db, "arti_message")
        if (!_infoArtiMessage.equals(_existingArtiMessage)) {
          return RoomOpenHelper.ValidationResult(false, "arti_message(com.mimeza.fromm.data.datasource.db.entity.arti.ArtiMessageEntity).\n Expected:\n" + _infoArtiMessage + "\n Found:\n" + _existingArtiMessage)
        }
        // Every translation column is not null, and id is the only key column.
        val _columnsArtiMessageTranslation: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsArtiMessageTranslation.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessageTranslation.put("translationCode", TableInfo.Column("translationCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtiMessageTranslation.put("translatedMessage", TableInfo.Column("translatedMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArtiMessageTranslation: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesArtiMessageTranslation: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoArtiMessageTranslation: TableInfo = TableInfo("arti_message_translation", _columnsArtiMessageTranslation, _foreignKeysArtiMessageTranslation, _indicesArtiMessageTranslation)
        val _existingArtiMessageTranslation: TableInfo = TableInfo.read(db, "arti_message_translation")
        if (!_infoArtiMessageTranslation.equals(_existingArtiMessageTranslation)) {
          return RoomOpenHelper.ValidationResult(false, "arti_message_translation(com.mimeza.fromm.data.datasource.db.entity.arti.MessageTranslationEntity).\n Expected:\n" + _infoArtiMessageTranslation + "\n Found:\n" + _existingArtiMessageTranslation)
        }
        // thumbnailFileName and lastUsedAt are the only nullable columns in emoticon_item.
        val _columnsEmoticonItem: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsEmoticonItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmoticonItem.put("packId", TableInfo.Column("packId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmoticonItem.put("isAnimated", TableInfo.Column("isAnimated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmoticonItem.put("displayOrder", TableInfo.Column("displayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmoticonItem.put("imageFileName", TableInfo.Column("imageFileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmoticonItem.put("thumbnailFileName", TableInfo.Column("thumbnailFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEmoticonItem.put("lastUsedAt", TableInfo.Column("lastUsedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEmoticonItem: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesEmoticonItem: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoEmoticonItem: TableInfo = TableInfo("emoticon_item", _columnsEmoticonItem, _foreignKeysEmoticonItem, _indicesEmoticonItem)
        val _existingEmoticonItem: TableInfo = TableInfo.read(db, "emoticon_item")
        if (!_infoEmoticonItem.equals(_existingEmoticonItem)) {
          return RoomOpenHelper.ValidationResult(false, "emoticon_item(com.mimeza.fromm.data.datasource.db.entity.common.EmoticonItemEntity).\n Expected:\n" + _infoEmoticonItem + "\n Found:\n" + _existingEmoticonItem)
        }
        // downloaded_emoticon_pack holds nothing but its id key.
        val _columnsDownloadedEmoticonPack: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(1)
        _columnsDownloadedEmoticonPack.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDownloadedEmoticonPack: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDownloadedEmoticonPack: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDownloadedEmoticonPack: TableInfo = TableInfo("downloaded_emoticon_pack", _columnsDownloadedEmoticonPack, _foreignKeysDownloadedEmoticonPack, _indicesDownloadedEmoticonPack)
        val _existingDownloadedEmoticonPack: TableInfo = TableInfo.read(db, "downloaded_emoticon_pack")
        if (!_infoDownloadedEmoticonPack.equals(_existingDownloadedEmoticonPack)) {
          return RoomOpenHelper.ValidationResult(false, "downloaded_emoticon_pack(com.mimeza.fromm.data.datasource.db.entity.common.DownloadedEmoticonPackEntity).\n Expected:\n" + _infoDownloadedEmoticonPack + "\n Found:\n" + _existingDownloadedEmoticonPack)
        }
        // Reached only when all five tables match their expected descriptions.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "fb791b826727a2cce453981037638ab1", "4176cbc28dd30b1223d4ae47ea404105")
    // The two false flags turn off the no-backup directory and data loss on recovery.
    val sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    // The !! throws if the configuration carries no open-helper factory.
    return config.sqliteOpenHelperFactory!!.create(sqliteConfig)
  }

  /**
   * Watches the five entity tables so observable queries re-run after writes. No shadow tables or
   * views are declared.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap<String, String>(0)
    val _viewTables: MutableMap<String, MutableSet<String>> = HashMap<String, MutableSet<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_room", "arti_message", "arti_message_translation", "emoticon_item", "downloaded_emoticon_pack")
  }

  /**
   * Calling this on the main thread fails at the first assertion. The five DELETEs share one
   * transaction, so if any of them throws, endTransaction runs without success and none of the
   * deletions are kept. The WAL checkpoint and VACUUM in finally then run whether or not the
   * deletes succeeded.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `chat_room`")
      _db.execSQL("DELETE FROM `arti_message`")
      _db.execSQL("DELETE FROM `arti_message_translation`")
      _db.execSQL("DELETE FROM `emoticon_item`")
      _db.execSQL("DELETE FROM `downloaded_emoticon_pack`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // A full checkpoint writes the WAL contents back into the main file before VACUUM. The
      // cursor is closed straight away because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite does not allow VACUUM inside a transaction. If the caller still holds an outer
      // transaction, the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so Room can check
   * that those converters are available.
   */
  public override fun getRequiredTypeConverters(): MutableMap<Class<*>, MutableList<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, MutableList<Class<*>>> = HashMap<Class<*>, MutableList<Class<*>>>()
    _typeConvertersMap.put(ArtiChatRoomDao::class.java, ArtiChatRoomDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ArtiMessageDao::class.java, ArtiMessageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TranslationDao::class.java, TranslationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ArtiEmoticonDao::class.java, ArtiEmoticonDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * The set is empty because none of the automatic migrations needs an AutoMigrationSpec.
   */
  public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Room chains these with the manual 2→3 migration from the builder. For example, a file at
   * version 2 runs 2→3, then 3→4, 4→5 and 5→6 to reach version 6.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    _autoMigrations.add(ArtiAppDatabase_AutoMigration_3_4_Impl())
    _autoMigrations.add(ArtiAppDatabase_AutoMigration_4_5_Impl())
    _autoMigrations.add(ArtiAppDatabase_AutoMigration_5_6_Impl())
    return _autoMigrations
  }

  /**
   * The DAO getters return the lazy values, so repeated calls give the same DAO object.
   */
  public override fun artiChatRoomDao(): ArtiChatRoomDao = _artiChatRoomDao.value

  public override fun artiMessageDao(): ArtiMessageDao = _artiMessageDao.value

  public override fun translateDao(): TranslationDao = _translationDao.value

  public override fun emoticonDao(): ArtiEmoticonDao = _artiEmoticonDao.value
}
