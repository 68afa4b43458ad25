/*
 * Persists and reads chat messages of the arti_message table through Room. Each row has 32 columns
 * and maps to an ArtiMessageEntity with an optional nested mentioned message and an optional
 * emoticon; the mentioned message carries its own optional emoticon. The constructor builds an
 * insert adapter, an update adapter and two reusable UPDATE statements, which the write methods
 * use inside a transaction so that a failure leaves the table unchanged. Each read method binds
 * arguments into a pooled query, walks the cursor row by row inside CoroutinesRoom.execute, and
 * closes the cursor and releases the query in a finally block. Reads select one room by
 * hostChatRoomId, bound createdAt, sort ascending or descending and cap with LIMIT; the media
 * reads also drop rows marked deleted and keep only listed types. A nested object is rebuilt only
 * when at least one of its columns is non-null, and is written as all-NULL columns when absent.
 */
package com.mimeza.fromm.data.datasource.db.dao.arti;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mimeza.fromm.data.datasource.db.entity.arti.ArtiMessageEntity;
import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedEmoticonItem;
import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedMentionedMessage;
import java.util.Collections;
import java.util.List;
import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements ArtiMessageDao on top of one RoomDatabase. Its fields are final and set once in the
 * constructor. Everything a call needs beyond those fields (bound query, cursor, result list) is
 * created locally inside that call.
 */
public final class ArtiMessageDao_Impl implements ArtiMessageDao {
  /**
   * Database handle shared by the adapters and statements below. Read methods pass it to
   * DBUtil.query and CoroutinesRoom.execute, and write methods begin and end transactions on it
   * directly.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE, binding all 32 columns per entity.
   * insertMessages feeds a whole list through it inside one transaction.
   */
  private final EntityInsertionAdapter<ArtiMessageEntity> __insertionAdapterOfArtiMessageEntity;

  /**
   * Rewrites every column of the row whose id equals the entity's id. updateMessages uses it for a
   * list inside one transaction.
   */
  private final EntityDeletionOrUpdateAdapter<ArtiMessageEntity> __updateAdapterOfArtiMessageEntity;

  /**
   * Reusable UPDATE that stamps deletedAt on one message of one room. updateDeletedMessage
   * acquires it, binds three values, runs it and releases it each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeletedMessage;

  /**
   * Reusable UPDATE that overwrites the two translation columns of a row's mentioned message. It
   * is acquired and released by updateTranslatedMentionMessage.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTranslatedMentionMessage;

  /**
   * Creates the four write helpers. Each helper's SQL text comes from its createQuery override,
   * and the bind overrides define how entity fields land in placeholders.
   */
  public ArtiMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. createQuery supplies the statement text, and bind maps one entity onto
    // placeholders 1 to 32 in the same order as the column list. That list and the bind indexes
    // must stay in step; a mismatch silently writes values into the wrong columns.
    this.__insertionAdapterOfArtiMessageEntity = new EntityInsertionAdapter<ArtiMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides with an existing one on a uniqueness constraint of
        // the table replaces the stored row instead of raising an error. The order of the column
        // list fixes the placeholder numbers used by bind: id is 1, hostChatRoomId 2, and so on up
        // to emoticonThumbnailUrl at 32.
        return "INSERT OR REPLACE INTO `arti_message` (`id`,`hostChatRoomId`,`userId`,`userType`,`createdAt`,`type`,`content`,`thumbnail`,`deletedAt`,`code`,`runningTime`,`existReplyAt`,`hasNick`,`supportMessageVersion`,`supportMessageVersionWhenSaved`,`mentionedMessageId`,`mentionedUserId`,`mentionedContent`,`mentionedTranslationCode`,`mentionedTranslatedMessage`,`mentionedDeletedAt`,`mentionedReportedAt`,`mentioned_emoticonItemId`,`mentioned_emoticonPackId`,`mentioned_emoticonIsAnimated`,`mentioned_emoticonImageUrl`,`mentioned_emoticonThumbnailUrl`,`emoticonItemId`,`emoticonPackId`,`emoticonIsAnimated`,`emoticonImageUrl`,`emoticonThumbnailUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity by 1-based position. Indexes 1 to 15 hold the message's own scalar
      // fields, 16 to 27 the mentioned message including its emoticon in 23 to 27, and 28 to 32
      // the message's own emoticon. Inserting a column in the middle means shifting every later
      // index here, in the update adapter and in the column lists of both SQL strings.
      @Override
      public void bind(SupportSQLiteStatement stmt, ArtiMessageEntity value) {
        // id, hostChatRoomId and userId use bindString with no null branch, so the entity must
        // supply non-null strings for them. The readers likewise fetch these three columns without
        // an isNull check.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getHostChatRoomId());
        stmt.bindString(3, value.getUserId());
        // Pattern for nullable text columns: a null field becomes SQL NULL through bindNull,
        // otherwise the string is bound. The same pattern repeats for type, content, thumbnail and
        // code below.
        if (value.getUserType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserType());
        }
        // createdAt is a primitive long, so it is always bound as a number. Every read query
        // filters on it, orders by it, or both.
        stmt.bindLong(5, value.getCreatedAt());
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnail());
        }
        // deletedAt is a boxed Long. null is stored as NULL, which the media queries treat like 0
        // when they decide a row is not deleted. Any other stored value, such as a timestamp,
        // hides the row from those queries.
        if (value.getDeletedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDeletedAt());
        }
        if (value.getCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCode());
        }
        // runningTime is primitive and goes in directly with no null case.
        stmt.bindLong(11, value.getRunningTime());
        // existReplyAt may be NULL. The reply filter in the getMessages queries keeps a row only
        // when existReplyAt > 0, and in SQL a NULL compared with 0 is not true, so such rows drop
        // out when that filter is on.
        if (value.getExistReplyAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getExistReplyAt());
        }
        // hasNick is a three-state Boolean stored as INTEGER: true becomes 1, false 0, and null
        // stays SQL NULL. Because NULL is kept apart from 0, the readers can restore all three
        // states.
        final Integer _tmp;
        if (value.getHasNick() == null) {
          _tmp = null;
        } else {
          _tmp = value.getHasNick() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        // Both version numbers are primitive longs and are always bound, with no NULL case.
        stmt.bindLong(14, value.getSupportMessageVersion());
        stmt.bindLong(15, value.getSupportMessageVersionWhenSaved());
        // The mentioned message is written into twelve flat columns. Seven of them (16 to 22) are
        // its own fields and five (23 to 27) are its emoticon. When the mention is absent, every
        // one of the twelve is bound NULL explicitly in the else branch.
        final EmbeddedMentionedMessage _tmpEmbeddedMentionedMessage = value.getEmbeddedMentionedMessage();
        // A present mention has each field bound with its own null check, so a partly filled
        // mention keeps its individual nulls. For example, a mention with content but no
        // translation stores text at 18 and NULL at 19 and 20.
        if (_tmpEmbeddedMentionedMessage != null) {
          if (_tmpEmbeddedMentionedMessage.getMessageId() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpEmbeddedMentionedMessage.getMessageId());
          }
          if (_tmpEmbeddedMentionedMessage.getUserId() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpEmbeddedMentionedMessage.getUserId());
          }
          if (_tmpEmbeddedMentionedMessage.getContent() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpEmbeddedMentionedMessage.getContent());
          }
          if (_tmpEmbeddedMentionedMessage.getTranslationCode() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpEmbeddedMentionedMessage.getTranslationCode());
          }
          if (_tmpEmbeddedMentionedMessage.getTranslatedMessage() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpEmbeddedMentionedMessage.getTranslatedMessage());
          }
          if (_tmpEmbeddedMentionedMessage.getDeletedAt() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindLong(21, _tmpEmbeddedMentionedMessage.getDeletedAt());
          }
          if (_tmpEmbeddedMentionedMessage.getReportedAt() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmpEmbeddedMentionedMessage.getReportedAt());
          }
          // The mention's emoticon is nested one level deeper. If present, its five fields fill 23
          // to 27; if absent, those five are NULL while 16 to 22 still carry the mention.
          final EmbeddedEmoticonItem _tmpEmbeddedEmoticonItem = _tmpEmbeddedMentionedMessage.getEmbeddedEmoticonItem();
          if (_tmpEmbeddedEmoticonItem != null) {
            // Emoticon id, pack id and image URL go in through bindString without null checks, so
            // a present emoticon must carry all three. Only its thumbnail URL may be null.
            stmt.bindString(23, _tmpEmbeddedEmoticonItem.getId());
            stmt.bindString(24, _tmpEmbeddedEmoticonItem.getPackId());
            final int _tmp_1;
            // The primitive isAnimated is stored as 1 for true and 0 for false. The readers turn
            // any non-zero value back into true.
            _tmp_1 = _tmpEmbeddedEmoticonItem.isAnimated() ? 1 : 0;
            stmt.bindLong(25, _tmp_1);
            stmt.bindString(26, _tmpEmbeddedEmoticonItem.getImageUrl());
            // The thumbnail URL is the one nullable emoticon field; it becomes NULL at 27 when
            // missing.
            if (_tmpEmbeddedEmoticonItem.getThumbnailUrl() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpEmbeddedEmoticonItem.getThumbnailUrl());
            }
          } else {
            // A mention without an emoticon stores NULL in all five emoticon columns. On read,
            // five NULLs there rebuild the mention's emoticon as null.
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
          }
        } else {
          // No mentioned message means all twelve columns 16 to 27 become NULL. The readers return
          // a null mention exactly when all twelve are NULL, so the absent state survives a write
          // and read.
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        // The message's own emoticon fills 28 to 32. These are the unprefixed emoticon columns,
        // kept apart from the mention's emoticon columns that carry the mentioned_ prefix.
        final EmbeddedEmoticonItem _tmpEmbeddedEmoticonItem_1 = value.getEmbeddedEmoticonItem();
        if (_tmpEmbeddedEmoticonItem_1 != null) {
          // Same non-null rule as for the mention's emoticon: id at 28, pack id at 29 and image
          // URL at 31 are bound with bindString, and isAnimated at 30 is stored as 1 or 0.
          stmt.bindString(28, _tmpEmbeddedEmoticonItem_1.getId());
          stmt.bindString(29, _tmpEmbeddedEmoticonItem_1.getPackId());
          final int _tmp_2;
          _tmp_2 = _tmpEmbeddedEmoticonItem_1.isAnimated() ? 1 : 0;
          stmt.bindLong(30, _tmp_2);
          stmt.bindString(31, _tmpEmbeddedEmoticonItem_1.getImageUrl());
          if (_tmpEmbeddedEmoticonItem_1.getThumbnailUrl() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpEmbeddedEmoticonItem_1.getThumbnailUrl());
          }
        } else {
          // No own emoticon means NULL in 28 to 32, which every reader turns back into a null
          // emoticon.
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
      }
    };
    // Update adapter. Placeholders 1 to 32 are bound exactly as in the insert adapter, and a 33rd
    // placeholder carries the id for the WHERE clause.
    this.__updateAdapterOfArtiMessageEntity = new EntityDeletionOrUpdateAdapter<ArtiMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the current statement and raises on a constraint violation. Inside
        // updateMessages that exception leaves before setTransactionSuccessful, so endTransaction
        // discards the updates already made for the same list. The SET order fixes placeholders 1
        // to 32.
        return "UPDATE OR ABORT `arti_message` SET `id` = ?,`hostChatRoomId` = ?,`userId` = ?,`userType` = ?,`createdAt` = ?,`type` = ?,`content` = ?,`thumbnail` = ?,`deletedAt` = ?,`code` = ?,`runningTime` = ?,`existReplyAt` = ?,`hasNick` = ?,`supportMessageVersion` = ?,`supportMessageVersionWhenSaved` = ?,`mentionedMessageId` = ?,`mentionedUserId` = ?,`mentionedContent` = ?,`mentionedTranslationCode` = ?,`mentionedTranslatedMessage` = ?,`mentionedDeletedAt` = ?,`mentionedReportedAt` = ?,`mentioned_emoticonItemId` = ?,`mentioned_emoticonPackId` = ?,`mentioned_emoticonIsAnimated` = ?,`mentioned_emoticonImageUrl` = ?,`mentioned_emoticonThumbnailUrl` = ?,`emoticonItemId` = ?,`emoticonPackId` = ?,`emoticonIsAnimated` = ?,`emoticonImageUrl` = ?,`emoticonThumbnailUrl` = ? WHERE `id` = ?";
      }

      // Binding here must match the SET list one to one and mirror the insert adapter. A change
      // made to one of the two bind methods has to be copied to the other, or updates and inserts
      // will store fields in different columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, ArtiMessageEntity value) {
        // id is bound twice: here as the new value and at 33 as the key. Since both come from the
        // same getter, the row keeps its id.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getHostChatRoomId());
        stmt.bindString(3, value.getUserId());
        if (value.getUserType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserType());
        }
        stmt.bindLong(5, value.getCreatedAt());
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnail());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDeletedAt());
        }
        if (value.getCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCode());
        }
        stmt.bindLong(11, value.getRunningTime());
        if (value.getExistReplyAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getExistReplyAt());
        }
        final Integer _tmp;
        if (value.getHasNick() == null) {
          _tmp = null;
        } else {
          _tmp = value.getHasNick() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        stmt.bindLong(14, value.getSupportMessageVersion());
        stmt.bindLong(15, value.getSupportMessageVersionWhenSaved());
        // Mention block 16 to 27, bound under the same rules as on insert. All twelve become NULL
        // when the entity has no mention, so an update also clears a mention that was stored
        // before.
        final EmbeddedMentionedMessage _tmpEmbeddedMentionedMessage = value.getEmbeddedMentionedMessage();
        if (_tmpEmbeddedMentionedMessage != null) {
          if (_tmpEmbeddedMentionedMessage.getMessageId() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpEmbeddedMentionedMessage.getMessageId());
          }
          if (_tmpEmbeddedMentionedMessage.getUserId() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpEmbeddedMentionedMessage.getUserId());
          }
          if (_tmpEmbeddedMentionedMessage.getContent() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpEmbeddedMentionedMessage.getContent());
          }
          if (_tmpEmbeddedMentionedMessage.getTranslationCode() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpEmbeddedMentionedMessage.getTranslationCode());
          }
          if (_tmpEmbeddedMentionedMessage.getTranslatedMessage() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpEmbeddedMentionedMessage.getTranslatedMessage());
          }
          if (_tmpEmbeddedMentionedMessage.getDeletedAt() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindLong(21, _tmpEmbeddedMentionedMessage.getDeletedAt());
          }
          if (_tmpEmbeddedMentionedMessage.getReportedAt() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmpEmbeddedMentionedMessage.getReportedAt());
          }
          // The mention's emoticon is absent or complete in 23 to 27. Its id, pack and image URL
          // are again bound without null checks.
          final EmbeddedEmoticonItem _tmpEmbeddedEmoticonItem = _tmpEmbeddedMentionedMessage.getEmbeddedEmoticonItem();
          if (_tmpEmbeddedEmoticonItem != null) {
            stmt.bindString(23, _tmpEmbeddedEmoticonItem.getId());
            stmt.bindString(24, _tmpEmbeddedEmoticonItem.getPackId());
            final int _tmp_1;
            _tmp_1 = _tmpEmbeddedEmoticonItem.isAnimated() ? 1 : 0;
            stmt.bindLong(25, _tmp_1);
            stmt.bindString(26, _tmpEmbeddedEmoticonItem.getImageUrl());
            if (_tmpEmbeddedEmoticonItem.getThumbnailUrl() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpEmbeddedEmoticonItem.getThumbnailUrl());
            }
          } else {
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        // Own emoticon block 28 to 32, with the same rules as the insert path. Setting the
        // emoticon to null on the entity and updating it clears all five columns.
        final EmbeddedEmoticonItem _tmpEmbeddedEmoticonItem_1 = value.getEmbeddedEmoticonItem();
        if (_tmpEmbeddedEmoticonItem_1 != null) {
          stmt.bindString(28, _tmpEmbeddedEmoticonItem_1.getId());
          stmt.bindString(29, _tmpEmbeddedEmoticonItem_1.getPackId());
          final int _tmp_2;
          _tmp_2 = _tmpEmbeddedEmoticonItem_1.isAnimated() ? 1 : 0;
          stmt.bindLong(30, _tmp_2);
          stmt.bindString(31, _tmpEmbeddedEmoticonItem_1.getImageUrl());
          if (_tmpEmbeddedEmoticonItem_1.getThumbnailUrl() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpEmbeddedEmoticonItem_1.getThumbnailUrl());
          }
        } else {
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
        // Placeholder 33 is the WHERE id. An entity whose id matches no row changes nothing and
        // raises no error.
        stmt.bindString(33, value.getId());
      }
    };
    // Shared statement for marking a message deleted. updateDeletedMessage acquires it, binds
    // three values, runs it inside a transaction and releases it.
    this.__preparedStmtOfUpdateDeletedMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches both hostChatRoomId and id, so a message id under a different room is left
        // untouched. Binding NULL to the first placeholder clears an existing mark.
        final String _query = "UPDATE arti_message SET deletedAt = ? WHERE hostChatRoomId = ? AND id = ?";
        return _query;
      }
    };
    // Shared statement that stores the translation of a message's mentioned text.
    this.__preparedStmtOfUpdateTranslatedMentionMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed by id alone, with no room condition. It changes only the two translation columns
        // and leaves the rest of the stored mention, including its content and emoticon, as it is.
        final String _query = "UPDATE arti_message SET mentionedTranslationCode = ?, mentionedTranslatedMessage = ? WHERE id = ? ";
        return _query;
      }
    };
  }

  /**
   * No TypeConverter is required. Every column is read and written by hand below as a string, a
   * number, or a 0/1 integer for the boolean fields, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns up to limit messages of one room, oldest first. When the room holds more rows than
   * limit, the oldest ones are kept and newer ones are cut off. As a Kotlin suspend function it
   * hands back its list through the continuation.
   */
  @Override
  public Object getLimitedMessagesAsc(final String hostChatRoomId, final int limit,
      Continuation<? super List<ArtiMessageEntity>> continuation) {
    // No createdAt bound, so the window starts at the room's first message. In SQLite a negative
    // LIMIT means no limit, and LIMIT 0 yields an empty list. Rows with equal createdAt come back
    // in an order the query does not fix.
    final String _sql = "SELECT * FROM arti_message WHERE hostChatRoomId = ? ORDER BY createdAt ASC LIMIT ? ";
    // Takes a pooled query sized for two arguments. It is released in the finally block after the
    // cursor closes, so nothing may touch it after the Callable returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound by 1-based index in the order of the ? marks: the room id at 1 and the
    // limit at 2. The int limit is widened to a long for binding.
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    // Cancellation signal passed to CoroutinesRoom.execute together with the Callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction. The Callable runs away from the calling
    // thread, and its returned list resumes the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArtiMessageEntity>>() {
      @Override
      public List<ArtiMessageEntity> call() throws Exception {
        // Runs the bound query. The false argument asks for the cursor as it comes, without
        // copying it into memory first, and no cancellation signal is passed at this level.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than once per row.
          // getColumnIndexOrThrow raises if the SELECT * result lacks a column, so renaming a
          // table column without updating these names fails at the first read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfExistReplyAt = CursorUtil.getColumnIndexOrThrow(_cursor, "existReplyAt");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfMentionedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          final int _cursorIndexOfMentionedEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfMentionedEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfMentionedEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfMentionedEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfMentionedEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // Initial capacity equals the row count, so the list does not grow while it fills. An
          // empty result gives an empty list, never null.
          final List<ArtiMessageEntity> _result = new ArrayList<ArtiMessageEntity>(_cursor.getCount());
          // Builds one entity per row in the cursor's order, which is the ORDER BY order of the
          // SQL.
          while(_cursor.moveToNext()) {
            final String _item;
            // id, hostChatRoomId and userId are read without isNull checks. This matches the
            // insert side, which never binds NULL to them.
            _item = _cursor.getString(_cursorIndexOfId);
            final String _item_1;
            _item_1 = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _item_2;
            _item_2 = _cursor.getString(_cursorIndexOfUserId);
            final String _item_3;
            // Nullable text columns are tested with isNull first, so SQL NULL becomes Java null
            // instead of whatever getString would give for a NULL cell.
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _item_3 = null;
            } else {
              _item_3 = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _item_4;
            _item_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _item_5;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item_5 = null;
            } else {
              _item_5 = _cursor.getString(_cursorIndexOfType);
            }
            final String _item_6;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _item_6 = null;
            } else {
              _item_6 = _cursor.getString(_cursorIndexOfContent);
            }
            final String _item_7;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _item_7 = null;
            } else {
              _item_7 = _cursor.getString(_cursorIndexOfThumbnail);
            }
            // deletedAt is read into a boxed Long, so NULL stays null rather than turning into 0.
            final Long _item_8;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _item_8 = null;
            } else {
              _item_8 = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _item_9;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _item_9 = null;
            } else {
              _item_9 = _cursor.getString(_cursorIndexOfCode);
            }
            // runningTime is primitive in the entity and is read directly with getLong.
            final long _item_10;
            _item_10 = _cursor.getLong(_cursorIndexOfRunningTime);
            final Long _item_11;
            if (_cursor.isNull(_cursorIndexOfExistReplyAt)) {
              _item_11 = null;
            } else {
              _item_11 = _cursor.getLong(_cursorIndexOfExistReplyAt);
            }
            // hasNick is read through a nullable Integer: NULL gives null, 0 gives false, and any
            // other value gives true. A stored 1 gives true, and so would a stored 2.
            final Boolean _item_12;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            _item_12 = _tmp == null ? null : _tmp != 0;
            final long _item_13;
            _item_13 = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _item_14;
            _item_14 = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _item_15;
            // The mention is rebuilt unless all twelve of its columns are NULL. A row with only
            // mentionedContent filled, for example, still yields a mention whose other fields are
            // null. This is how the NULL block written for an absent mention turns back into null.
            if (!(_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId) && _cursor.isNull(_cursorIndexOfMentionedContent) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedReportedAt) && _cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl))) {
              final String _tmpMessageId;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfMentionedUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfMentionedUserId);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfMentionedContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfMentionedContent);
              }
              final String _tmpTranslationCode;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslationCode)) {
                _tmpTranslationCode = null;
              } else {
                _tmpTranslationCode = _cursor.getString(_cursorIndexOfMentionedTranslationCode);
              }
              final String _tmpTranslatedMessage;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) {
                _tmpTranslatedMessage = null;
              } else {
                _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfMentionedTranslatedMessage);
              }
              final Long _tmpDeletedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedDeletedAt)) {
                _tmpDeletedAt = null;
              } else {
                _tmpDeletedAt = _cursor.getLong(_cursorIndexOfMentionedDeletedAt);
              }
              final Long _tmpReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedReportedAt)) {
                _tmpReportedAt = null;
              } else {
                _tmpReportedAt = _cursor.getLong(_cursorIndexOfMentionedReportedAt);
              }
              final EmbeddedEmoticonItem _tmpEmoticon;
              // Inside a present mention, its emoticon is created only if any of the five
              // mentioned_emoticon columns is non-null. Otherwise the mention gets a null
              // emoticon.
              if (!(_cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl))) {
                final String _tmpItemId;
                // Id, pack id and image URL are read with getString and no null check, relying on
                // the write side having stored all three whenever the emoticon existed.
                _tmpItemId = _cursor.getString(_cursorIndexOfMentionedEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfMentionedEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_1;
                // Stored 1 or 0 back to boolean; any non-zero integer counts as animated.
                _tmp_1 = _cursor.getInt(_cursorIndexOfMentionedEmoticonIsAnimated);
                _tmpIsAnimated = _tmp_1 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonImageUrl);
                final String _tmpThumbnailUrl;
                // The thumbnail URL is the one emoticon column allowed to be NULL, so it is the
                // only one guarded here.
                if (_cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonThumbnailUrl);
                }
                // The emoticon is built in constructor order: item id, pack id, animated flag,
                // image URL, thumbnail URL.
                _tmpEmoticon = new EmbeddedEmoticonItem(_tmpItemId,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              }  else  {
                _tmpEmoticon = null;
              }
              // The mention is built in constructor order: message id, user id, content,
              // translation code, translated text, deleted-at, reported-at, then its emoticon or
              // null.
              _item_15 = new EmbeddedMentionedMessage(_tmpMessageId,_tmpUserId,_tmpContent,_tmpTranslationCode,_tmpTranslatedMessage,_tmpDeletedAt,_tmpReportedAt,_tmpEmoticon);
            }  else  {
              _item_15 = null;
            }
            final EmbeddedEmoticonItem _item_16;
            // The message's own emoticon uses the unprefixed columns and the same any-non-null
            // rule. It is independent of whether the row has a mention.
            if (!(_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl))) {
              final String _tmpItemId_1;
              _tmpItemId_1 = _cursor.getString(_cursorIndexOfEmoticonItemId);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId);
              final boolean _tmpIsAnimated_1;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
              _tmpIsAnimated_1 = _tmp_2 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
              }
              _item_16 = new EmbeddedEmoticonItem(_tmpItemId_1,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            }  else  {
              _item_16 = null;
            }
            // Constructor arguments follow the table's column order. The seventeen values are
            // fifteen scalar columns followed by the mention and the own emoticon.
            final ArtiMessageEntity _entity = new ArtiMessageEntity(_item,_item_1,_item_2,_item_3,_item_4,_item_5,_item_6,_item_7,_item_8,_item_9,_item_10,_item_11,_item_12,_item_13,_item_14,_item_15,_item_16);
            _result.add(_entity);
          }
          // The list can be shorter than limit when the room holds fewer messages.
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if mapping a row throws, so a
          // failing row leaks neither.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns up to limit messages of one room whose createdAt lies strictly between after and
   * before, oldest first. For after=1000, before=2000 and limit=10, messages stamped exactly 1000
   * or 2000 are left out, and at most the ten earliest between 1001 and 1999 come back.
   */
  @Override
  public Object getLimitedMessagesBetweenAsc(final String hostChatRoomId, final long before,
      final long after, final int limit, Continuation<? super List<ArtiMessageEntity>> continuation) {
    // Both bounds are exclusive. If after is not smaller than before, no row can satisfy both
    // conditions and the list is empty.
    final String _sql = "SELECT * FROM arti_message WHERE hostChatRoomId = ? AND createdAt > ? AND createdAt < ? ORDER BY createdAt ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    // The first createdAt placeholder is the lower bound, so after goes to index 2 and before to
    // index 3, even though the parameters are declared as before, after.
    _statement.bindLong(_argIndex, after);
    _argIndex = 3;
    _statement.bindLong(_argIndex, before);
    _argIndex = 4;
    // limit goes to index 4. A negative value removes the cap in SQLite, and 0 returns nothing.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A read outside any transaction. The row mapping below follows the same rules as in
    // getLimitedMessagesAsc.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArtiMessageEntity>>() {
      @Override
      public List<ArtiMessageEntity> call() throws Exception {
        // Opens the cursor for the four bound arguments without copying it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfExistReplyAt = CursorUtil.getColumnIndexOrThrow(_cursor, "existReplyAt");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfMentionedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          final int _cursorIndexOfMentionedEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfMentionedEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfMentionedEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfMentionedEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfMentionedEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // Result sized to the row count; empty when no message falls inside the window.
          final List<ArtiMessageEntity> _result = new ArrayList<ArtiMessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(_cursorIndexOfId);
            final String _item_1;
            _item_1 = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _item_2;
            _item_2 = _cursor.getString(_cursorIndexOfUserId);
            final String _item_3;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _item_3 = null;
            } else {
              _item_3 = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _item_4;
            _item_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _item_5;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item_5 = null;
            } else {
              _item_5 = _cursor.getString(_cursorIndexOfType);
            }
            final String _item_6;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _item_6 = null;
            } else {
              _item_6 = _cursor.getString(_cursorIndexOfContent);
            }
            final String _item_7;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _item_7 = null;
            } else {
              _item_7 = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _item_8;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _item_8 = null;
            } else {
              _item_8 = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _item_9;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _item_9 = null;
            } else {
              _item_9 = _cursor.getString(_cursorIndexOfCode);
            }
            final long _item_10;
            _item_10 = _cursor.getLong(_cursorIndexOfRunningTime);
            final Long _item_11;
            if (_cursor.isNull(_cursorIndexOfExistReplyAt)) {
              _item_11 = null;
            } else {
              _item_11 = _cursor.getLong(_cursorIndexOfExistReplyAt);
            }
            final Boolean _item_12;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            _item_12 = _tmp == null ? null : _tmp != 0;
            final long _item_13;
            _item_13 = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _item_14;
            _item_14 = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _item_15;
            // The mention is rebuilt unless every one of its twelve columns is NULL, including the
            // five mentioned_emoticon columns.
            if (!(_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId) && _cursor.isNull(_cursorIndexOfMentionedContent) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedReportedAt) && _cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl))) {
              final String _tmpMessageId;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfMentionedUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfMentionedUserId);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfMentionedContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfMentionedContent);
              }
              final String _tmpTranslationCode;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslationCode)) {
                _tmpTranslationCode = null;
              } else {
                _tmpTranslationCode = _cursor.getString(_cursorIndexOfMentionedTranslationCode);
              }
              final String _tmpTranslatedMessage;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) {
                _tmpTranslatedMessage = null;
              } else {
                _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfMentionedTranslatedMessage);
              }
              final Long _tmpDeletedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedDeletedAt)) {
                _tmpDeletedAt = null;
              } else {
                _tmpDeletedAt = _cursor.getLong(_cursorIndexOfMentionedDeletedAt);
              }
              final Long _tmpReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedReportedAt)) {
                _tmpReportedAt = null;
              } else {
                _tmpReportedAt = _cursor.getLong(_cursorIndexOfMentionedReportedAt);
              }
              final EmbeddedEmoticonItem _tmpEmoticon;
              // The mention's emoticon needs at least one non-NULL mentioned_emoticon column. Its
              // id, pack and image URL are then read without null checks.
              if (!(_cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl))) {
                final String _tmpItemId;
                _tmpItemId = _cursor.getString(_cursorIndexOfMentionedEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfMentionedEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfMentionedEmoticonIsAnimated);
                _tmpIsAnimated = _tmp_1 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonThumbnailUrl);
                }
                _tmpEmoticon = new EmbeddedEmoticonItem(_tmpItemId,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              }  else  {
                _tmpEmoticon = null;
              }
              // Assembles the mention from its seven fields and the emoticon or null.
              _item_15 = new EmbeddedMentionedMessage(_tmpMessageId,_tmpUserId,_tmpContent,_tmpTranslationCode,_tmpTranslatedMessage,_tmpDeletedAt,_tmpReportedAt,_tmpEmoticon);
            }  else  {
              _item_15 = null;
            }
            final EmbeddedEmoticonItem _item_16;
            // The own emoticon comes from the unprefixed columns and is null when all five are
            // NULL.
            if (!(_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl))) {
              final String _tmpItemId_1;
              _tmpItemId_1 = _cursor.getString(_cursorIndexOfEmoticonItemId);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId);
              final boolean _tmpIsAnimated_1;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
              _tmpIsAnimated_1 = _tmp_2 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
              }
              _item_16 = new EmbeddedEmoticonItem(_tmpItemId_1,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            }  else  {
              _item_16 = null;
            }
            // The entity gets the fifteen scalar values followed by the two nested objects.
            final ArtiMessageEntity _entity = new ArtiMessageEntity(_item,_item_1,_item_2,_item_3,_item_4,_item_5,_item_6,_item_7,_item_8,_item_9,_item_10,_item_11,_item_12,_item_13,_item_14,_item_15,_item_16);
            _result.add(_entity);
          }
          // Rows are ascending by createdAt, so the list starts with the message closest above
          // after.
          return _result;
        } finally {
          // The cursor and the pooled query are freed in finally, whatever happens in the loop.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Same strict window as getLimitedMessagesBetweenAsc, but newest first, so with more matches
   * than limit it keeps the latest ones. For afterCreatedAt=1000, beforeCreatedAt=2000, limit=2
   * and rows at 1200, 1500 and 1800, the result is 1800 then 1500.
   */
  @NonNull
  @Override
  public Object getLimitedMessagesBetweenDesc(@NonNull final String hostChatRoomId,
      final long beforeCreatedAt, final long afterCreatedAt, final int limit,
      @NonNull final Continuation<? super List<ArtiMessageEntity>> $completion) {
    // DESC with LIMIT takes from the top of the window. The bounds stay exclusive on both sides.
    final String _sql = "SELECT * FROM arti_message WHERE hostChatRoomId = ? AND createdAt > ? AND createdAt < ? ORDER BY createdAt DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    // afterCreatedAt is the lower bound at index 2 and beforeCreatedAt the upper bound at index 3,
    // the reverse of the parameter order.
    _statement.bindLong(_argIndex, afterCreatedAt);
    _argIndex = 3;
    _statement.bindLong(_argIndex, beforeCreatedAt);
    _argIndex = 4;
    // limit at index 4; in SQLite a negative value means no cap.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Non-transactional read. The NonNull annotations on the Callable and the parameters declare
    // that neither the list nor the arguments are null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArtiMessageEntity>>() {
      @Override
      @NonNull
      public List<ArtiMessageEntity> call() throws Exception {
        // The cursor comes straight from the database without copying.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfExistReplyAt = CursorUtil.getColumnIndexOrThrow(_cursor, "existReplyAt");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfMentionedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          // Despite their names, these five indexes point at the mention's emoticon columns with
          // the mentioned_ prefix. The _1 indexes below point at the message's own emoticon.
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          // Unprefixed columns of the message's own emoticon, used only in the second emoticon
          // block of the loop.
          final int _cursorIndexOfEmoticonItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // Result sized to the row count.
          final List<ArtiMessageEntity> _result = new ArrayList<ArtiMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Each iteration builds one entity from the current row into _item and appends it.
            final ArtiMessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final Long _tmpExistReplyAt;
            if (_cursor.isNull(_cursorIndexOfExistReplyAt)) {
              _tmpExistReplyAt = null;
            } else {
              _tmpExistReplyAt = _cursor.getLong(_cursorIndexOfExistReplyAt);
            }
            final Boolean _tmpHasNick;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            // Three-state mapping for hasNick: NULL to null, zero to false, anything else to true.
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // Twelve isNull checks. The mention exists if any single one of these columns holds a
            // value.
            if (!(_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId) && _cursor.isNull(_cursorIndexOfMentionedContent) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedReportedAt) && _cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl))) {
              final String _tmpMessageId;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpUserId_1;
              if (_cursor.isNull(_cursorIndexOfMentionedUserId)) {
                _tmpUserId_1 = null;
              } else {
                _tmpUserId_1 = _cursor.getString(_cursorIndexOfMentionedUserId);
              }
              final String _tmpContent_1;
              if (_cursor.isNull(_cursorIndexOfMentionedContent)) {
                _tmpContent_1 = null;
              } else {
                _tmpContent_1 = _cursor.getString(_cursorIndexOfMentionedContent);
              }
              final String _tmpTranslationCode;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslationCode)) {
                _tmpTranslationCode = null;
              } else {
                _tmpTranslationCode = _cursor.getString(_cursorIndexOfMentionedTranslationCode);
              }
              final String _tmpTranslatedMessage;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) {
                _tmpTranslatedMessage = null;
              } else {
                _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfMentionedTranslatedMessage);
              }
              final Long _tmpDeletedAt_1;
              if (_cursor.isNull(_cursorIndexOfMentionedDeletedAt)) {
                _tmpDeletedAt_1 = null;
              } else {
                _tmpDeletedAt_1 = _cursor.getLong(_cursorIndexOfMentionedDeletedAt);
              }
              final Long _tmpReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedReportedAt)) {
                _tmpReportedAt = null;
              } else {
                _tmpReportedAt = _cursor.getLong(_cursorIndexOfMentionedReportedAt);
              }
              final EmbeddedEmoticonItem _tmpEmoticonItem;
              // The mention's emoticon is built from the mentioned_ columns when any of them is
              // non-null.
              if (!(_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl))) {
                final String _tmpItemId;
                _tmpItemId = _cursor.getString(_cursorIndexOfEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
                _tmpIsAnimated = _tmp_1 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
                }
                _tmpEmoticonItem = new EmbeddedEmoticonItem(_tmpItemId,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              } else {
                _tmpEmoticonItem = null;
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpMessageId,_tmpUserId_1,_tmpContent_1,_tmpTranslationCode,_tmpTranslatedMessage,_tmpDeletedAt_1,_tmpReportedAt,_tmpEmoticonItem);
            } else {
              _tmpMentionedMessage = null;
            }
            final EmbeddedEmoticonItem _tmpEmoticonItem_1;
            // The own emoticon is built from the unprefixed columns when any of them is non-null.
            if (!(_cursor.isNull(_cursorIndexOfEmoticonItemId_1) && _cursor.isNull(_cursorIndexOfEmoticonPackId_1) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated_1) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl_1) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl_1))) {
              final String _tmpItemId_1;
              _tmpItemId_1 = _cursor.getString(_cursorIndexOfEmoticonItemId_1);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId_1);
              final boolean _tmpIsAnimated_1;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated_1);
              _tmpIsAnimated_1 = _tmp_2 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfEmoticonImageUrl_1);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl_1)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl_1);
              }
              _tmpEmoticonItem_1 = new EmbeddedEmoticonItem(_tmpItemId_1,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            } else {
              _tmpEmoticonItem_1 = null;
            }
            // The mention and the own emoticon are the last two constructor arguments.
            _item = new ArtiMessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpCode,_tmpRunningTime,_tmpExistReplyAt,_tmpHasNick,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticonItem_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup runs in finally, so the pooled RoomSQLiteQuery goes back even after an
          // exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the newest limit messages of one room, newest first. With 50 stored and limit 20, the
   * 20 latest come back, the very latest at index 0.
   */
  @NonNull
  @Override
  public Object getLimitedMessagesDesc(@NonNull final String hostChatRoomId, final int limit,
      @NonNull final Continuation<? super List<ArtiMessageEntity>> $completion) {
    // No time bound; only the room, the order and the cap shape the result. Equal createdAt values
    // have no fixed order.
    final String _sql = "SELECT * FROM arti_message WHERE hostChatRoomId = ? ORDER BY createdAt DESC LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    // The int limit is bound as a long at index 2.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArtiMessageEntity>>() {
      @Override
      @NonNull
      public List<ArtiMessageEntity> call() throws Exception {
        // Opens the cursor for the bound room id and limit.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfExistReplyAt = CursorUtil.getColumnIndexOrThrow(_cursor, "existReplyAt");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfMentionedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          // These five indexes read the mentioned_ emoticon columns even though their names lack
          // the prefix. The _1 set below reads the message's own emoticon.
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          // Indexes of the message's own emoticon columns.
          final int _cursorIndexOfEmoticonItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // An empty room gives an empty list.
          final List<ArtiMessageEntity> _result = new ArrayList<ArtiMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArtiMessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final Long _tmpExistReplyAt;
            if (_cursor.isNull(_cursorIndexOfExistReplyAt)) {
              _tmpExistReplyAt = null;
            } else {
              _tmpExistReplyAt = _cursor.getLong(_cursorIndexOfExistReplyAt);
            }
            final Boolean _tmpHasNick;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            // NULL hasNick stays null; 0 gives false and other values true.
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mention is null only when all twelve mention columns are NULL; one value
            // anywhere is enough to build it.
            if (!(_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId) && _cursor.isNull(_cursorIndexOfMentionedContent) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedReportedAt) && _cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl))) {
              final String _tmpMessageId;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpUserId_1;
              if (_cursor.isNull(_cursorIndexOfMentionedUserId)) {
                _tmpUserId_1 = null;
              } else {
                _tmpUserId_1 = _cursor.getString(_cursorIndexOfMentionedUserId);
              }
              final String _tmpContent_1;
              if (_cursor.isNull(_cursorIndexOfMentionedContent)) {
                _tmpContent_1 = null;
              } else {
                _tmpContent_1 = _cursor.getString(_cursorIndexOfMentionedContent);
              }
              final String _tmpTranslationCode;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslationCode)) {
                _tmpTranslationCode = null;
              } else {
                _tmpTranslationCode = _cursor.getString(_cursorIndexOfMentionedTranslationCode);
              }
              final String _tmpTranslatedMessage;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) {
                _tmpTranslatedMessage = null;
              } else {
                _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfMentionedTranslatedMessage);
              }
              final Long _tmpDeletedAt_1;
              if (_cursor.isNull(_cursorIndexOfMentionedDeletedAt)) {
                _tmpDeletedAt_1 = null;
              } else {
                _tmpDeletedAt_1 = _cursor.getLong(_cursorIndexOfMentionedDeletedAt);
              }
              final Long _tmpReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedReportedAt)) {
                _tmpReportedAt = null;
              } else {
                _tmpReportedAt = _cursor.getLong(_cursorIndexOfMentionedReportedAt);
              }
              final EmbeddedEmoticonItem _tmpEmoticonItem;
              // The emoticon nested in the mention, taken from the mentioned_ columns.
              if (!(_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl))) {
                final String _tmpItemId;
                _tmpItemId = _cursor.getString(_cursorIndexOfEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
                _tmpIsAnimated = _tmp_1 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
                }
                _tmpEmoticonItem = new EmbeddedEmoticonItem(_tmpItemId,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              } else {
                _tmpEmoticonItem = null;
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpMessageId,_tmpUserId_1,_tmpContent_1,_tmpTranslationCode,_tmpTranslatedMessage,_tmpDeletedAt_1,_tmpReportedAt,_tmpEmoticonItem);
            } else {
              _tmpMentionedMessage = null;
            }
            final EmbeddedEmoticonItem _tmpEmoticonItem_1;
            // The message's own emoticon, taken from the unprefixed columns.
            if (!(_cursor.isNull(_cursorIndexOfEmoticonItemId_1) && _cursor.isNull(_cursorIndexOfEmoticonPackId_1) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated_1) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl_1) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl_1))) {
              final String _tmpItemId_1;
              _tmpItemId_1 = _cursor.getString(_cursorIndexOfEmoticonItemId_1);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId_1);
              final boolean _tmpIsAnimated_1;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated_1);
              _tmpIsAnimated_1 = _tmp_2 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfEmoticonImageUrl_1);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl_1)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl_1);
              }
              _tmpEmoticonItem_1 = new EmbeddedEmoticonItem(_tmpItemId_1,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            } else {
              _tmpEmoticonItem_1 = null;
            }
            // One entity per row, appended in descending createdAt order.
            _item = new ArtiMessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpCode,_tmpRunningTime,_tmpExistReplyAt,_tmpHasNick,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticonItem_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released in finally.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns up to limit messages of one room that are newer than cursor, have a type in types and
   * are not marked deleted, oldest first. The SQL is assembled per call because the IN list needs
   * one placeholder per type.
   */
  @Override
  public Object getMediaMessagesGreaterThan(final String hostChatRoomId, final long cursor,
      final int limit, final List<String> types, final Continuation<? super List<ArtiMessageEntity>> $completion) {
    // StringUtil supplies the builder and the placeholder helper. The final SQL text depends on
    // how many types are passed.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM arti_message WHERE hostChatRoomId = ");
    _stringBuilder.append("?");
    // A row counts as not deleted when deletedAt is NULL or 0. Any other value, for example a
    // stored timestamp, hides it from this query.
    _stringBuilder.append(" AND (deletedAt IS NULL OR deletedAt = 0) AND createdAt > ");
    _stringBuilder.append("?");
    // type IN (...) keeps rows whose type equals one of the given strings. A row whose type is
    // NULL never matches.
    _stringBuilder.append(" AND type IN (");
    // The size is read once and used both for the placeholders and for the argument count. The for
    // loop below must bind exactly that many strings, so the list must not change in between.
    final int _inputSize = types.size();
    // Appends one ? per element, comma-separated: three types give IN (?,?,?). An empty list
    // writes no placeholder at all.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Ascending order with the cap keeps the oldest matches above cursor.
    _stringBuilder.append(") ORDER BY createdAt ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // Room id, cursor and limit, plus one per type. Two types give 3 + 2 = 5 arguments.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    // cursor is the createdAt value to start after. The comparison is strict, so a media message
    // stamped exactly at cursor is left out.
    _statement.bindLong(_argIndex, cursor);
    _argIndex = 3;
    // Types fill indexes 3 onward in list order; types [a, b] land at 3 and 4.
    for (String _item : types) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The limit sits right after the last type: index 5 with two types, index 3 with none.
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the read outside a transaction and resumes the continuation with the list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArtiMessageEntity>>() {
      @Override
      public List<ArtiMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfExistReplyAt = CursorUtil.getColumnIndexOrThrow(_cursor, "existReplyAt");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfMentionedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          final int _cursorIndexOfMentionedEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfMentionedEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfMentionedEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfMentionedEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfMentionedEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // Result list sized to the row count.
          final List<ArtiMessageEntity> _result = new ArrayList<ArtiMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArtiMessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final Long _tmpExistReplyAt;
            if (_cursor.isNull(_cursorIndexOfExistReplyAt)) {
              _tmpExistReplyAt = null;
            } else {
              _tmpExistReplyAt = _cursor.getLong(_cursorIndexOfExistReplyAt);
            }
            final Boolean _tmpHasNick;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mention is kept when any of its twelve columns holds a value.
            if (!(_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId) && _cursor.isNull(_cursorIndexOfMentionedContent) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedReportedAt) && _cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl))) {
              final String _tmpMessageId;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpUserId_1;
              if (_cursor.isNull(_cursorIndexOfMentionedUserId)) {
                _tmpUserId_1 = null;
              } else {
                _tmpUserId_1 = _cursor.getString(_cursorIndexOfMentionedUserId);
              }
              final String _tmpContent_1;
              if (_cursor.isNull(_cursorIndexOfMentionedContent)) {
                _tmpContent_1 = null;
              } else {
                _tmpContent_1 = _cursor.getString(_cursorIndexOfMentionedContent);
              }
              // The mention's translation code, null when the column is NULL.
              final String _tmpTranslatedCode;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslationCode)) {
                _tmpTranslatedCode = null;
              } else {
                _tmpTranslatedCode = _cursor.getString(_cursorIndexOfMentionedTranslationCode);
              }
              final String _tmpTranslatedMessage;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) {
                _tmpTranslatedMessage = null;
              } else {
                _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfMentionedTranslatedMessage);
              }
              final Long _tmpDeletedAt_1;
              if (_cursor.isNull(_cursorIndexOfMentionedDeletedAt)) {
                _tmpDeletedAt_1 = null;
              } else {
                _tmpDeletedAt_1 = _cursor.getLong(_cursorIndexOfMentionedDeletedAt);
              }
              final Long _tmpReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedReportedAt)) {
                _tmpReportedAt = null;
              } else {
                _tmpReportedAt = _cursor.getLong(_cursorIndexOfMentionedReportedAt);
              }
              final EmbeddedEmoticonItem _tmpEmoticon;
              // The emoticon inside the mention, from the mentioned_ columns; null when all five
              // are NULL.
              if (!(_cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl))) {
                final String _tmpItemId;
                _tmpItemId = _cursor.getString(_cursorIndexOfMentionedEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfMentionedEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfMentionedEmoticonIsAnimated);
                _tmpIsAnimated = _tmp_1 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonThumbnailUrl);
                }
                _tmpEmoticon = new EmbeddedEmoticonItem(_tmpItemId,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              } else {
                _tmpEmoticon = null;
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpMessageId,_tmpUserId_1,_tmpContent_1,_tmpTranslatedCode,_tmpTranslatedMessage,_tmpDeletedAt_1,_tmpReportedAt,_tmpEmoticon);
            } else {
              _tmpMentionedMessage = null;
            }
            final EmbeddedEmoticonItem _tmpEmoticon_1;
            // The message's own emoticon, from the unprefixed columns.
            if (!(_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl))) {
              final String _tmpItemId_1;
              _tmpItemId_1 = _cursor.getString(_cursorIndexOfEmoticonItemId);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId);
              final boolean _tmpIsAnimated_1;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
              _tmpIsAnimated_1 = _tmp_2 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
              }
              _tmpEmoticon_1 = new EmbeddedEmoticonItem(_tmpItemId_1,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            } else {
              _tmpEmoticon_1 = null;
            }
            // Assembles the entity. The SQL filter guarantees that _tmpDeletedAt is null or 0 for
            // every row that reaches this point.
            _item = new ArtiMessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpCode,_tmpRunningTime,_tmpExistReplyAt,_tmpHasNick,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticon_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The finally block closes the cursor and returns the pooled query.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Like getMediaMessagesGreaterThan, but the lower bound is inclusive: with createdAt=5000, a
   * matching media message stamped 5000 is included. Up to size rows come back, oldest first, with
   * deleted rows and other types left out.
   */
  @Override
  public Object getMediaMessagesGreaterThanAndEqualTo(String hostChatRoomId, long createdAt, int size,
      List<String> types, Continuation<? super List<ArtiMessageEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM arti_message WHERE hostChatRoomId = ");
    _stringBuilder.append("?");
    // Inclusive bound. The room filter and the NULL-or-0 deletion rule are the same as in the
    // strict variant.
    _stringBuilder.append(" AND (deletedAt IS NULL OR deletedAt = 0) AND createdAt >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND type IN (");
    // The number of types decides the placeholder count, the total argument count and the index of
    // the limit.
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY createdAt ASC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // Written as 2 + n + 1, which equals 3 + n: three types give six arguments.
    final int _argCount = 2 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, createdAt);
    _argIndex = 3;
    // Types are bound from index 3 upward, one per element.
    for (String _item : types) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The index right after the last type: for n = 3 the size goes to index 6, for n = 0 to index
    // 3.
    _argIndex = 3 + _inputSize;
    // size is the LIMIT value.
    _statement.bindLong(_argIndex, size);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArtiMessageEntity>>() {
      @Override
      public List<ArtiMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfExistReplyAt = CursorUtil.getColumnIndexOrThrow(_cursor, "existReplyAt");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfMentionedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          // These unprefixed names refer to the mentioned_ emoticon columns; the _1 names below
          // refer to the own emoticon columns.
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          // Indexes of the own emoticon columns.
          final int _cursorIndexOfEmoticonItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfIsAnimated_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfImageUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfThumbnailUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          final List<ArtiMessageEntity> _result = new ArrayList<ArtiMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArtiMessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final Long _tmpExistReplyAt;
            if (_cursor.isNull(_cursorIndexOfExistReplyAt)) {
              _tmpExistReplyAt = null;
            } else {
              _tmpExistReplyAt = _cursor.getLong(_cursorIndexOfExistReplyAt);
            }
            final Boolean _tmpHasNick;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            // hasNick stays three-state when read back.
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentioned;
            // Written as the positive test: the mention is null only when all twelve columns are
            // NULL, otherwise it is built.
            if (_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId) && _cursor.isNull(_cursorIndexOfMentionedContent) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedReportedAt) && _cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfIsAnimated) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpMentioned = null;
            } else {
              final String _tmpMentionedMessageId;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpMentionedMessageId = null;
              } else {
                _tmpMentionedMessageId = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpMentionedUserId;
              if (_cursor.isNull(_cursorIndexOfMentionedUserId)) {
                _tmpMentionedUserId = null;
              } else {
                _tmpMentionedUserId = _cursor.getString(_cursorIndexOfMentionedUserId);
              }
              final String _tmpMentionedContent;
              if (_cursor.isNull(_cursorIndexOfMentionedContent)) {
                _tmpMentionedContent = null;
              } else {
                _tmpMentionedContent = _cursor.getString(_cursorIndexOfMentionedContent);
              }
              final String _tmpMentionedTranslationCode;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslationCode)) {
                _tmpMentionedTranslationCode = null;
              } else {
                _tmpMentionedTranslationCode = _cursor.getString(_cursorIndexOfMentionedTranslationCode);
              }
              final String _tmpMentionedTranslatedMessage;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) {
                _tmpMentionedTranslatedMessage = null;
              } else {
                _tmpMentionedTranslatedMessage = _cursor.getString(_cursorIndexOfMentionedTranslatedMessage);
              }
              final Long _tmpMentionedDeletedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedDeletedAt)) {
                _tmpMentionedDeletedAt = null;
              } else {
                _tmpMentionedDeletedAt = _cursor.getLong(_cursorIndexOfMentionedDeletedAt);
              }
              final Long _tmpMentionedReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedReportedAt)) {
                _tmpMentionedReportedAt = null;
              } else {
                _tmpMentionedReportedAt = _cursor.getLong(_cursorIndexOfMentionedReportedAt);
              }
              final EmbeddedEmoticonItem _tmpEmoticon;
              // The mention's emoticon is null when its five columns are NULL.
              if (_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfIsAnimated) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                _tmpEmoticon = null;
              } else {
                final String _tmpEmoticonItemId;
                _tmpEmoticonItemId = _cursor.getString(_cursorIndexOfEmoticonItemId);
                final String _tmpEmoticonPackId;
                _tmpEmoticonPackId = _cursor.getString(_cursorIndexOfEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsAnimated);
                _tmpIsAnimated = _tmp_1 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                }
                _tmpEmoticon = new EmbeddedEmoticonItem(_tmpEmoticonItemId,_tmpEmoticonPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              }
              _tmpMentioned = new EmbeddedMentionedMessage(_tmpMentionedMessageId,_tmpMentionedUserId,_tmpMentionedContent,_tmpMentionedTranslationCode,_tmpMentionedTranslatedMessage,_tmpMentionedDeletedAt,_tmpMentionedReportedAt,_tmpEmoticon);
            }
            final EmbeddedEmoticonItem _tmpEmoticonItem;
            // The own emoticon is null when its five columns are NULL.
            if (_cursor.isNull(_cursorIndexOfEmoticonItemId_1) && _cursor.isNull(_cursorIndexOfEmoticonPackId_1) && _cursor.isNull(_cursorIndexOfIsAnimated_1) && _cursor.isNull(_cursorIndexOfImageUrl_1) && _cursor.isNull(_cursorIndexOfThumbnailUrl_1)) {
              _tmpEmoticonItem = null;
            } else {
              final String _tmpEmoticonItemId_1;
              _tmpEmoticonItemId_1 = _cursor.getString(_cursorIndexOfEmoticonItemId_1);
              final String _tmpEmoticonPackId_1;
              _tmpEmoticonPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId_1);
              final boolean _tmpIsAnimated_1;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAnimated_1);
              _tmpIsAnimated_1 = _tmp_2 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfImageUrl_1);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfThumbnailUrl_1)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfThumbnailUrl_1);
              }
              _tmpEmoticonItem = new EmbeddedEmoticonItem(_tmpEmoticonItemId_1,_tmpEmoticonPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            }
            // One entity appended per row, in ascending createdAt order.
            _item = new ArtiMessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpCode,_tmpRunningTime,_tmpExistReplyAt,_tmpHasNick,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentioned,_tmpEmoticonItem);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup of the cursor and the pooled query.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns up to limit media messages of one room strictly older than createdAt, newest first,
   * skipping deleted rows. For createdAt=5000 and limit=3 with matches at 1000, 3000, 4000 and
   * 4500, the list is 4500, 4000, 3000.
   */
  @NonNull
  @Override
  public Object getMediaMessagesLessThan(@NonNull final String hostChatRoomId,
      final long createdAt, final int limit, @NonNull final List<String> types,
      final Continuation<? super List<ArtiMessageEntity>> continuation) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("SELECT * FROM arti_message WHERE hostChatRoomId = ");
    _sb.append("?");
    // Strict upper bound: a media message stamped exactly createdAt is not returned.
    _sb.append(" AND (deletedAt IS NULL OR deletedAt = 0) AND createdAt < ");
    _sb.append("?");
    _sb.append(" AND type IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    // DESC with LIMIT takes the matches closest below createdAt.
    _sb.append(") ORDER BY createdAt DESC LIMIT ");
    _sb.append("?");
    _sb.append(" ");
    final String _sql = _sb.toString();
    // Three fixed arguments plus one per type.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, createdAt);
    // A second index variable walks the types starting at 3; _argIndex itself is reset below for
    // the limit.
    int _argIndex_1 = 3;
    for (String _item : types) {
      _statement.bindString(_argIndex_1, _item);
      _argIndex_1++;
    }
    // The limit index is recomputed as 3 + n rather than read from the loop counter; both give the
    // same value.
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The read runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArtiMessageEntity>>() {
      @Override
      @NonNull
      public List<ArtiMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfExistReplyAt = CursorUtil.getColumnIndexOrThrow(_cursor, "existReplyAt");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfMentionedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          // Indexes of the mention's emoticon columns, prefixed mentioned_.
          final int _cursorIndexOfMentioned_emoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfMentioned_emoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfMentioned_emoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfMentioned_emoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfMentioned_emoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          // Indexes of the own emoticon columns.
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // Result list sized to the row count.
          final List<ArtiMessageEntity> _result = new ArrayList<ArtiMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArtiMessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final Long _tmpExistReplyAt;
            if (_cursor.isNull(_cursorIndexOfExistReplyAt)) {
              _tmpExistReplyAt = null;
            } else {
              _tmpExistReplyAt = _cursor.getLong(_cursorIndexOfExistReplyAt);
            }
            final Boolean _tmpHasNick;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage_;
            final boolean _tmpMentionedMessage_IsNull;
            // The mention is absent when all twelve of its columns are NULL. The flag is stored
            // before branching.
            _tmpMentionedMessage_IsNull = _cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId) && _cursor.isNull(_cursorIndexOfMentionedContent) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedReportedAt) && _cursor.isNull(_cursorIndexOfMentioned_emoticonItemId) && _cursor.isNull(_cursorIndexOfMentioned_emoticonPackId) && _cursor.isNull(_cursorIndexOfMentioned_emoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentioned_emoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentioned_emoticonThumbnailUrl);
            if (_tmpMentionedMessage_IsNull) {
              _tmpMentionedMessage_ = null;
            } else {
              final String _tmpMentionedMessageId;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpMentionedMessageId = null;
              } else {
                _tmpMentionedMessageId = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpMentionedUserId;
              if (_cursor.isNull(_cursorIndexOfMentionedUserId)) {
                _tmpMentionedUserId = null;
              } else {
                _tmpMentionedUserId = _cursor.getString(_cursorIndexOfMentionedUserId);
              }
              final String _tmpMentionedContent;
              if (_cursor.isNull(_cursorIndexOfMentionedContent)) {
                _tmpMentionedContent = null;
              } else {
                _tmpMentionedContent = _cursor.getString(_cursorIndexOfMentionedContent);
              }
              final String _tmpMentionedTranslationCode;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslationCode)) {
                _tmpMentionedTranslationCode = null;
              } else {
                _tmpMentionedTranslationCode = _cursor.getString(_cursorIndexOfMentionedTranslationCode);
              }
              final String _tmpMentionedTranslatedMessage;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) {
                _tmpMentionedTranslatedMessage = null;
              } else {
                _tmpMentionedTranslatedMessage = _cursor.getString(_cursorIndexOfMentionedTranslatedMessage);
              }
              final Long _tmpMentionedDeletedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedDeletedAt)) {
                _tmpMentionedDeletedAt = null;
              } else {
                _tmpMentionedDeletedAt = _cursor.getLong(_cursorIndexOfMentionedDeletedAt);
              }
              final Long _tmpMentionedReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedReportedAt)) {
                _tmpMentionedReportedAt = null;
              } else {
                _tmpMentionedReportedAt = _cursor.getLong(_cursorIndexOfMentionedReportedAt);
              }
              final EmbeddedEmoticonItem _tmpMentionedEmoticonItem;
              final boolean _tmpMentionedEmoticonItem_IsNull;
              // Same rule for the mention's emoticon, over its five mentioned_ columns.
              _tmpMentionedEmoticonItem_IsNull = _cursor.isNull(_cursorIndexOfMentioned_emoticonItemId) && _cursor.isNull(_cursorIndexOfMentioned_emoticonPackId) && _cursor.isNull(_cursorIndexOfMentioned_emoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentioned_emoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentioned_emoticonThumbnailUrl);
              if (_tmpMentionedEmoticonItem_IsNull) {
                _tmpMentionedEmoticonItem = null;
              } else {
                final String _tmpMentioned_EmoticonItemId_1;
                _tmpMentioned_EmoticonItemId_1 = _cursor.getString(_cursorIndexOfMentioned_emoticonItemId);
                final String _tmpMentioned_EmoticonPackId_1;
                _tmpMentioned_EmoticonPackId_1 = _cursor.getString(_cursorIndexOfMentioned_emoticonPackId);
                final boolean _tmpMentioned_EmoticonIsAnimated_1;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfMentioned_emoticonIsAnimated);
                _tmpMentioned_EmoticonIsAnimated_1 = _tmp_1 != 0;
                final String _tmpMentioned_EmoticonImageUrl_1;
                _tmpMentioned_EmoticonImageUrl_1 = _cursor.getString(_cursorIndexOfMentioned_emoticonImageUrl);
                final String _tmpMentioned_EmoticonThumbnailUrl_1;
                if (_cursor.isNull(_cursorIndexOfMentioned_emoticonThumbnailUrl)) {
                  _tmpMentioned_EmoticonThumbnailUrl_1 = null;
                } else {
                  _tmpMentioned_EmoticonThumbnailUrl_1 = _cursor.getString(_cursorIndexOfMentioned_emoticonThumbnailUrl);
                }
                _tmpMentionedEmoticonItem = new EmbeddedEmoticonItem(_tmpMentioned_EmoticonItemId_1,_tmpMentioned_EmoticonPackId_1,_tmpMentioned_EmoticonIsAnimated_1,_tmpMentioned_EmoticonImageUrl_1,_tmpMentioned_EmoticonThumbnailUrl_1);
              }
              _tmpMentionedMessage_ = new EmbeddedMentionedMessage(_tmpMentionedMessageId,_tmpMentionedUserId,_tmpMentionedContent,_tmpMentionedTranslationCode,_tmpMentionedTranslatedMessage,_tmpMentionedDeletedAt,_tmpMentionedReportedAt,_tmpMentionedEmoticonItem);
            }
            final EmbeddedEmoticonItem _tmpEmoticonItem;
            final boolean _tmpEmoticonItem_IsNull;
            // Same rule for the message's own emoticon, over the unprefixed columns.
            _tmpEmoticonItem_IsNull = _cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl);
            if (_tmpEmoticonItem_IsNull) {
              _tmpEmoticonItem = null;
            } else {
              final String _tmpEmoticonItemId;
              _tmpEmoticonItemId = _cursor.getString(_cursorIndexOfEmoticonItemId);
              final String _tmpEmoticonPackId;
              _tmpEmoticonPackId = _cursor.getString(_cursorIndexOfEmoticonPackId);
              final boolean _tmpEmoticonIsAnimated;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
              _tmpEmoticonIsAnimated = _tmp_2 != 0;
              final String _tmpEmoticonImageUrl;
              _tmpEmoticonImageUrl = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
              final String _tmpEmoticonThumbnailUrl;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                _tmpEmoticonThumbnailUrl = null;
              } else {
                _tmpEmoticonThumbnailUrl = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
              }
              _tmpEmoticonItem = new EmbeddedEmoticonItem(_tmpEmoticonItemId,_tmpEmoticonPackId,_tmpEmoticonIsAnimated,_tmpEmoticonImageUrl,_tmpEmoticonThumbnailUrl);
            }
            // Entities are appended in descending createdAt order.
            _item = new ArtiMessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpCode,_tmpRunningTime,_tmpExistReplyAt,_tmpHasNick,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage_,_tmpEmoticonItem);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup in finally.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Inclusive counterpart of getMediaMessagesLessThan: with createdAt=5000, a matching message at
   * 5000 is returned too. Newest first, capped by limit, with deleted rows and other types
   * excluded.
   */
  @Override
  public Object getMediaMessagesLessThanAndEqualTo(final String hostChatRoomId, final long createdAt,
      final int limit,
      final List<String> types, Continuation<? super List<ArtiMessageEntity>> $completion) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("SELECT * FROM arti_message WHERE hostChatRoomId = ");
    _sb.append("?");
    // Inclusive upper bound, with the same NULL-or-0 deletion filter.
    _sb.append(" AND (deletedAt IS NULL OR deletedAt = 0) AND createdAt <= ");
    _sb.append("?");
    _sb.append(" AND type IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    // Newest first, so the cap keeps the matches nearest to createdAt.
    _sb.append(") ORDER BY createdAt DESC LIMIT ");
    _sb.append("?");
    _sb.append(" ");
    final String _sql = _sb.toString();
    // Argument count 2 + n + 1; one type gives four arguments.
    final int _argCount = 2 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, createdAt);
    _argIndex = 3;
    // Types occupy indexes 3 through 2 + n.
    for (String _item : types) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The limit index is 2 + n + 1; with one type that is index 4.
    _argIndex = 2 + _inputSize + 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArtiMessageEntity>>() {
      @Override
      public List<ArtiMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfExistReplyAt = CursorUtil.getColumnIndexOrThrow(_cursor, "existReplyAt");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfMentionedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          final int _cursorIndexOfMentionedEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfMentionedEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfMentionedEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfMentionedEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfMentionedEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          // Indexes of the own emoticon columns, here named Selected.
          final int _cursorIndexOfSelectedEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfSelectedEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfSelectedEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfSelectedEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfSelectedEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          final List<ArtiMessageEntity> _result = new ArrayList<ArtiMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArtiMessageEntity _item_1;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final Long _tmpExistReplyAt;
            if (_cursor.isNull(_cursorIndexOfExistReplyAt)) {
              _tmpExistReplyAt = null;
            } else {
              _tmpExistReplyAt = _cursor.getLong(_cursorIndexOfExistReplyAt);
            }
            final Boolean _tmpHasNick;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            final boolean _tmp_1;
            // _tmp_1 is true when all twelve mention columns are NULL, which yields a null
            // mention.
            _tmp_1 = _cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId) && _cursor.isNull(_cursorIndexOfMentionedContent) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedReportedAt) && _cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl);
            if (_tmp_1) {
              _tmpMentionedMessage = null;
            } else {
              final String _tmpMentionedMessageId;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpMentionedMessageId = null;
              } else {
                _tmpMentionedMessageId = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpMentionedUserId;
              if (_cursor.isNull(_cursorIndexOfMentionedUserId)) {
                _tmpMentionedUserId = null;
              } else {
                _tmpMentionedUserId = _cursor.getString(_cursorIndexOfMentionedUserId);
              }
              final String _tmpMentionedContent;
              if (_cursor.isNull(_cursorIndexOfMentionedContent)) {
                _tmpMentionedContent = null;
              } else {
                _tmpMentionedContent = _cursor.getString(_cursorIndexOfMentionedContent);
              }
              final String _tmpMentionedTranslationCode;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslationCode)) {
                _tmpMentionedTranslationCode = null;
              } else {
                _tmpMentionedTranslationCode = _cursor.getString(_cursorIndexOfMentionedTranslationCode);
              }
              final String _tmpMentionedTranslatedMessage;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) {
                _tmpMentionedTranslatedMessage = null;
              } else {
                _tmpMentionedTranslatedMessage = _cursor.getString(_cursorIndexOfMentionedTranslatedMessage);
              }
              final Long _tmpMentionedDeletedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedDeletedAt)) {
                _tmpMentionedDeletedAt = null;
              } else {
                _tmpMentionedDeletedAt = _cursor.getLong(_cursorIndexOfMentionedDeletedAt);
              }
              final Long _tmpMentionedReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedReportedAt)) {
                _tmpMentionedReportedAt = null;
              } else {
                _tmpMentionedReportedAt = _cursor.getLong(_cursorIndexOfMentionedReportedAt);
              }
              final EmbeddedEmoticonItem _tmpMentionedEmoticon;
              final boolean _tmp_2;
              // _tmp_2 marks an absent mention emoticon: all five mentioned_emoticon columns are
              // NULL.
              _tmp_2 = _cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl);
              if (_tmp_2) {
                _tmpMentionedEmoticon = null;
              } else {
                final String _tmpItemId;
                _tmpItemId = _cursor.getString(_cursorIndexOfMentionedEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfMentionedEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMentionedEmoticonIsAnimated);
                _tmpIsAnimated = _tmp_3 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonThumbnailUrl);
                }
                _tmpMentionedEmoticon = new EmbeddedEmoticonItem(_tmpItemId,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpMentionedMessageId,_tmpMentionedUserId,_tmpMentionedContent,_tmpMentionedTranslationCode,_tmpMentionedTranslatedMessage,_tmpMentionedDeletedAt,_tmpMentionedReportedAt,_tmpMentionedEmoticon);
            }
            final EmbeddedEmoticonItem _tmpSelectedEmoticon;
            final boolean _tmp_4;
            // _tmp_4 marks an absent own emoticon over the unprefixed columns.
            _tmp_4 = _cursor.isNull(_cursorIndexOfSelectedEmoticonItemId) && _cursor.isNull(_cursorIndexOfSelectedEmoticonPackId) && _cursor.isNull(_cursorIndexOfSelectedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfSelectedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfSelectedEmoticonThumbnailUrl);
            if (_tmp_4) {
              _tmpSelectedEmoticon = null;
            } else {
              final String _tmpItemId_1;
              _tmpItemId_1 = _cursor.getString(_cursorIndexOfSelectedEmoticonItemId);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfSelectedEmoticonPackId);
              final boolean _tmpIsAnimated_1;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfSelectedEmoticonIsAnimated);
              _tmpIsAnimated_1 = _tmp_5 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfSelectedEmoticonImageUrl);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfSelectedEmoticonThumbnailUrl)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfSelectedEmoticonThumbnailUrl);
              }
              _tmpSelectedEmoticon = new EmbeddedEmoticonItem(_tmpItemId_1,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            }
            // Builds the entity with the mention and the Selected emoticon last.
            _item_1 = new ArtiMessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpCode,_tmpRunningTime,_tmpExistReplyAt,_tmpHasNick,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpSelectedEmoticon);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released in finally.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns every message of one room with createdAt strictly between start and end, oldest first.
   * There is no LIMIT, so a wide window loads all its rows at once. For start=100 and end=500,
   * rows from 101 to 499 qualify.
   */
  @Override
  public Object getMessagesBetween(final String roomId, final long end, final long start,
      Continuation<? super List<ArtiMessageEntity>> $completion) {
    // No deletion filter and no type filter here, so messages marked deleted are included.
    final String _sql = "SELECT * FROM arti_message WHERE hostChatRoomId = ? AND createdAt > ? AND createdAt < ? ORDER BY createdAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, roomId);
    _argIndex = 2;
    // start is the lower bound at index 2 even though it is the last parameter; end is the upper
    // bound at index 3. If start is not below end, the list is empty.
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    // Cancellation signal handed to CoroutinesRoom.execute with the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArtiMessageEntity>>() {
      @Override
      public List<ArtiMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfExistReplyAt = CursorUtil.getColumnIndexOrThrow(_cursor, "existReplyAt");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          // Mention columns get short names here: MessageId, UserId_1, Content_1 and so on. ItemId
          // through ThumbnailUrl refer to the mention's emoticon, and the _1 forms after them
          // refer to the own emoticon.
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfContent_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfDeletedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfPackId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfIsAnimated_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfImageUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfThumbnailUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // Result sized to the row count; can be large because the query has no cap.
          final List<ArtiMessageEntity> _result = new ArrayList<ArtiMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final Long _tmpExistReplyAt;
            if (_cursor.isNull(_cursorIndexOfExistReplyAt)) {
              _tmpExistReplyAt = null;
            } else {
              _tmpExistReplyAt = _cursor.getLong(_cursorIndexOfExistReplyAt);
            }
            final Boolean _tmpHasNick;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            // hasNick keeps its three states.
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpValue;
            // The mention is null when all twelve of its columns are NULL.
            if (_cursor.isNull(_cursorIndexOfMessageId)
                && _cursor.isNull(_cursorIndexOfUserId_1) && _cursor.isNull(_cursorIndexOfContent_1)
                && _cursor.isNull(_cursorIndexOfTranslationCode) && _cursor.isNull(_cursorIndexOfTranslatedMessage)
                && _cursor.isNull(_cursorIndexOfDeletedAt_1) && _cursor.isNull(_cursorIndexOfReportedAt)
                && _cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfPackId)
                && _cursor.isNull(_cursorIndexOfIsAnimated) && _cursor.isNull(_cursorIndexOfImageUrl)
                && _cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpValue = null;
            } else {
              final String _tmpMessageId;
              if (_cursor.isNull(_cursorIndexOfMessageId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
              }
              final String _tmpUserId_1;
              if (_cursor.isNull(_cursorIndexOfUserId_1)) {
                _tmpUserId_1 = null;
              } else {
                _tmpUserId_1 = _cursor.getString(_cursorIndexOfUserId_1);
              }
              final String _tmpContent_1;
              if (_cursor.isNull(_cursorIndexOfContent_1)) {
                _tmpContent_1 = null;
              } else {
                _tmpContent_1 = _cursor.getString(_cursorIndexOfContent_1);
              }
              final String _tmpTranslationCode;
              if (_cursor.isNull(_cursorIndexOfTranslationCode)) {
                _tmpTranslationCode = null;
              } else {
                _tmpTranslationCode = _cursor.getString(_cursorIndexOfTranslationCode);
              }
              final String _tmpTranslatedMessage;
              if (_cursor.isNull(_cursorIndexOfTranslatedMessage)) {
                _tmpTranslatedMessage = null;
              } else {
                _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfTranslatedMessage);
              }
              final Long _tmpDeletedAt_1;
              if (_cursor.isNull(_cursorIndexOfDeletedAt_1)) {
                _tmpDeletedAt_1 = null;
              } else {
                _tmpDeletedAt_1 = _cursor.getLong(_cursorIndexOfDeletedAt_1);
              }
              final Long _tmpReportedAt;
              if (_cursor.isNull(_cursorIndexOfReportedAt)) {
                _tmpReportedAt = null;
              } else {
                _tmpReportedAt = _cursor.getLong(_cursorIndexOfReportedAt);
              }
              final EmbeddedEmoticonItem _tmpEmoticonItem;
              // The mention's emoticon is null when its five columns are NULL.
              if (_cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfPackId)
                  && _cursor.isNull(_cursorIndexOfIsAnimated) && _cursor.isNull(_cursorIndexOfImageUrl)
                  && _cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                _tmpEmoticonItem = null;
              } else {
                final String _tmpItemId;
                _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsAnimated);
                _tmpIsAnimated = _tmp_1 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                }
                _tmpEmoticonItem = new EmbeddedEmoticonItem(_tmpItemId,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              }
              _tmpValue = new EmbeddedMentionedMessage(_tmpMessageId,_tmpUserId_1,_tmpContent_1,_tmpTranslationCode,_tmpTranslatedMessage,_tmpDeletedAt_1,_tmpReportedAt,_tmpEmoticonItem);
            }
            final EmbeddedEmoticonItem _tmpEmoticon_1;
            // The own emoticon is null when its five columns are NULL.
            if (_cursor.isNull(_cursorIndexOfItemId_1) && _cursor.isNull(_cursorIndexOfPackId_1)
                && _cursor.isNull(_cursorIndexOfIsAnimated_1) && _cursor.isNull(_cursorIndexOfImageUrl_1)
                && _cursor.isNull(_cursorIndexOfThumbnailUrl_1)) {
              _tmpEmoticon_1 = null;
            } else {
              final String _tmpItemId_1;
              _tmpItemId_1 = _cursor.getString(_cursorIndexOfItemId_1);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfPackId_1);
              final boolean _tmpIsAnimated_1;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAnimated_1);
              _tmpIsAnimated_1 = _tmp_2 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfImageUrl_1);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfThumbnailUrl_1)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfThumbnailUrl_1);
              }
              _tmpEmoticon_1 = new EmbeddedEmoticonItem(_tmpItemId_1,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            }
            // Builds the entity and adds it in one step.
            _result.add(new ArtiMessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpCode,_tmpRunningTime,_tmpExistReplyAt,_tmpHasNick,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpValue,_tmpEmoticon_1));
          }
          return _result;
        } finally {
          // Cleanup in finally.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns up to fetchSize messages of one room newer than fetchAfter, oldest first. When
   * withReply is true, only messages with a positive existReplyAt are kept.
   */
  @Override
  public Object getMessagesGreaterThan(final String chatRoomId, final long fetchAfter,
      final int fetchSize, final boolean withReply,
      Continuation<? super List<ArtiMessageEntity>> $completion) {
    // (? = 0 OR existReplyAt > 0) turns the reply filter on with 1 and off with 0. With 0 the
    // first test holds for every row. With 1 a row passes only if existReplyAt is above 0, so NULL
    // or 0 fail. The ) before ORDER is still valid SQL without a space.
    final String _sql = "SELECT * FROM arti_message WHERE hostChatRoomId = ? AND createdAt > ? AND (? = 0 OR existReplyAt > 0)"
            + "ORDER BY createdAt ASC LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, chatRoomId);
    _argIndex = 2;
    // fetchAfter is a strict lower bound; a message at exactly fetchAfter is not returned.
    _statement.bindLong(_argIndex, fetchAfter);
    _argIndex = 3;
    // The boolean becomes 1 or 0 for the flag placeholder at index 3.
    final int _tmp = withReply ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    // fetchSize is the LIMIT at index 4.
    _statement.bindLong(_argIndex, fetchSize);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArtiMessageEntity>>() {
      @Override
      public List<ArtiMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfExistReplyAt = CursorUtil.getColumnIndexOrThrow(_cursor, "existReplyAt");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          // Short index names for the mention columns; the _1 forms further down are the own
          // emoticon columns.
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfUserId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfContent_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfDeletedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfPackId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfIsAnimated_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfImageUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfThumbnailUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // Result sized to the row count.
          final List<ArtiMessageEntity> _result = new ArrayList<ArtiMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final Long _tmpExistReplyAt;
            if (_cursor.isNull(_cursorIndexOfExistReplyAt)) {
              _tmpExistReplyAt = null;
            } else {
              _tmpExistReplyAt = _cursor.getLong(_cursorIndexOfExistReplyAt);
            }
            final Boolean _tmpHasNick;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasNick);
            }
            // Named _tmp_1 because _tmp already holds the reply flag in the enclosing method; the
            // mapping is the usual NULL, false or true.
            _tmpHasNick = _tmp_1 == null ? null : _tmp_1 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpValue;
            // The mention is null when all twelve of its columns are NULL.
            if (_cursor.isNull(_cursorIndexOfMessageId)
                && _cursor.isNull(_cursorIndexOfUserId_1) && _cursor.isNull(_cursorIndexOfContent_1)
                && _cursor.isNull(_cursorIndexOfTranslationCode) && _cursor.isNull(_cursorIndexOfTranslatedMessage)
                && _cursor.isNull(_cursorIndexOfDeletedAt_1) && _cursor.isNull(_cursorIndexOfReportedAt)
                && _cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfPackId)
                && _cursor.isNull(_cursorIndexOfIsAnimated) && _cursor.isNull(_cursorIndexOfImageUrl)
                && _cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpValue = null;
            } else {
              final String _tmpMessageId;
              if (_cursor.isNull(_cursorIndexOfMessageId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
              }
              final String _tmpUserId_1;
              if (_cursor.isNull(_cursorIndexOfUserId_1)) {
                _tmpUserId_1 = null;
              } else {
                _tmpUserId_1 = _cursor.getString(_cursorIndexOfUserId_1);
              }
              final String _tmpContent_1;
              if (_cursor.isNull(_cursorIndexOfContent_1)) {
                _tmpContent_1 = null;
              } else {
                _tmpContent_1 = _cursor.getString(_cursorIndexOfContent_1);
              }
              final String _tmpTranslationCode;
              if (_cursor.isNull(_cursorIndexOfTranslationCode)) {
                _tmpTranslationCode = null;
              } else {
                _tmpTranslationCode = _cursor.getString(_cursorIndexOfTranslationCode);
              }
              final String _tmpTranslatedMessage;
              if (_cursor.isNull(_cursorIndexOfTranslatedMessage)) {
                _tmpTranslatedMessage = null;
              } else {
                _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfTranslatedMessage);
              }
              final Long _tmpDeletedAt_1;
              if (_cursor.isNull(_cursorIndexOfDeletedAt_1)) {
                _tmpDeletedAt_1 = null;
              } else {
                _tmpDeletedAt_1 = _cursor.getLong(_cursorIndexOfDeletedAt_1);
              }
              final Long _tmpReportedAt;
              if (_cursor.isNull(_cursorIndexOfReportedAt)) {
                _tmpReportedAt = null;
              } else {
                _tmpReportedAt = _cursor.getLong(_cursorIndexOfReportedAt);
              }
              final EmbeddedEmoticonItem _tmpEmoticonItem;
              // The mention's emoticon is null when its five columns are NULL.
              if (_cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfPackId)
                  && _cursor.isNull(_cursorIndexOfIsAnimated) && _cursor.isNull(_cursorIndexOfImageUrl)
                  && _cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                _tmpEmoticonItem = null;
              } else {
                final String _tmpItemId;
                _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsAnimated);
                _tmpIsAnimated = _tmp_2 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                }
                _tmpEmoticonItem = new EmbeddedEmoticonItem(_tmpItemId,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              }
              _tmpValue = new EmbeddedMentionedMessage(_tmpMessageId,_tmpUserId_1,_tmpContent_1,_tmpTranslationCode,_tmpTranslatedMessage,_tmpDeletedAt_1,_tmpReportedAt,_tmpEmoticonItem);
            }
            final EmbeddedEmoticonItem _tmpEmoticon_1;
            // The own emoticon is null when its five columns are NULL.
            if (_cursor.isNull(_cursorIndexOfItemId_1) && _cursor.isNull(_cursorIndexOfPackId_1)
                && _cursor.isNull(_cursorIndexOfIsAnimated_1) && _cursor.isNull(_cursorIndexOfImageUrl_1)
                && _cursor.isNull(_cursorIndexOfThumbnailUrl_1)) {
              _tmpEmoticon_1 = null;
            } else {
              final String _tmpItemId_1;
              _tmpItemId_1 = _cursor.getString(_cursorIndexOfItemId_1);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfPackId_1);
              final boolean _tmpIsAnimated_1;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsAnimated_1);
              _tmpIsAnimated_1 = _tmp_3 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfImageUrl_1);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfThumbnailUrl_1)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfThumbnailUrl_1);
              }
              _tmpEmoticon_1 = new EmbeddedEmoticonItem(_tmpItemId_1,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            }
            // Adds the finished entity in ascending order.
            _result.add(new ArtiMessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpCode,_tmpRunningTime,_tmpExistReplyAt,_tmpHasNick,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpValue,_tmpEmoticon_1));
          }
          return _result;
        } finally {
          // Cleanup in finally.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
  
  /**
   * Inclusive variant: messages at or after date, oldest first, capped by limit. onlyReplies keeps
   * only rows with existReplyAt above 0. For date=5000 with onlyReplies false, a message at 5000
   * comes first if one exists.
   */
  @Override
  public Object getMessagesGreaterThanAndEqualTo(final String hostChatRoomId, final long date,
      final int limit, final boolean onlyReplies, final Continuation<? super List<ArtiMessageEntity>> $completion) {
    // The time bound and the reply filter are joined by AND, so the reply filter narrows the
    // window and never widens it.
    final String _sql = "SELECT * FROM arti_message WHERE hostChatRoomId = ? AND createdAt >= ?"
        + " AND (? = 0 OR existReplyAt > 0) ORDER BY createdAt ASC LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, date);
    _argIndex = 3;
    // onlyReplies becomes 1 or 0 for index 3.
    final int _tmp = onlyReplies ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    // limit at index 4.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArtiMessageEntity>>() {
      @Override
      public List<ArtiMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfExistReplyAt = CursorUtil.getColumnIndexOrThrow(_cursor, "existReplyAt");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfMentionedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          // These names point at the mentioned_ emoticon columns; the _1 versions point at the own
          // emoticon columns.
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfEmoticonItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfIsAnimated_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfImageUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfThumbnailUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // Result sized to the row count.
          final List<ArtiMessageEntity> _result = new ArrayList<ArtiMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArtiMessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final Long _tmpExistReplyAt;
            if (_cursor.isNull(_cursorIndexOfExistReplyAt)) {
              _tmpExistReplyAt = null;
            } else {
              _tmpExistReplyAt = _cursor.getLong(_cursorIndexOfExistReplyAt);
            }
            final Boolean _tmpHasNick;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            // hasNick keeps its three states.
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mention is null only if all twelve columns are NULL.
            if (_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId) && _cursor.isNull(_cursorIndexOfMentionedContent) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedReportedAt) && _cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfIsAnimated) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpMentionedMessage = null;
            } else {
              final String _tmpMessageId;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpUserId_1;
              if (_cursor.isNull(_cursorIndexOfMentionedUserId)) {
                _tmpUserId_1 = null;
              } else {
                _tmpUserId_1 = _cursor.getString(_cursorIndexOfMentionedUserId);
              }
              final String _tmpContent_1;
              if (_cursor.isNull(_cursorIndexOfMentionedContent)) {
                _tmpContent_1 = null;
              } else {
                _tmpContent_1 = _cursor.getString(_cursorIndexOfMentionedContent);
              }
              final String _tmpTranslationCode;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslationCode)) {
                _tmpTranslationCode = null;
              } else {
                _tmpTranslationCode = _cursor.getString(_cursorIndexOfMentionedTranslationCode);
              }
              final String _tmpTranslatedMessage;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) {
                _tmpTranslatedMessage = null;
              } else {
                _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfMentionedTranslatedMessage);
              }
              final Long _tmpDeletedAt_1;
              if (_cursor.isNull(_cursorIndexOfMentionedDeletedAt)) {
                _tmpDeletedAt_1 = null;
              } else {
                _tmpDeletedAt_1 = _cursor.getLong(_cursorIndexOfMentionedDeletedAt);
              }
              final Long _tmpReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedReportedAt)) {
                _tmpReportedAt = null;
              } else {
                _tmpReportedAt = _cursor.getLong(_cursorIndexOfMentionedReportedAt);
              }
              final EmbeddedEmoticonItem _tmpEmoticonItem;
              // The extra parentheses change nothing; all five columns must be NULL for a null
              // emoticon.
              if ((((_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId)) && _cursor.isNull(_cursorIndexOfIsAnimated)) && _cursor.isNull(_cursorIndexOfImageUrl)) && _cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                _tmpEmoticonItem = null;
              } else {
                final String _tmpItemId;
                _tmpItemId = _cursor.getString(_cursorIndexOfEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsAnimated);
                _tmpIsAnimated = _tmp_1 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                }
                _tmpEmoticonItem = new EmbeddedEmoticonItem(_tmpItemId,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpMessageId,_tmpUserId_1,_tmpContent_1,_tmpTranslationCode,_tmpTranslatedMessage,_tmpDeletedAt_1,_tmpReportedAt,_tmpEmoticonItem);
            }
            final EmbeddedEmoticonItem _tmpEmoticonItem_1;
            // Same test on the own emoticon columns.
            if ((((_cursor.isNull(_cursorIndexOfEmoticonItemId_1) && _cursor.isNull(_cursorIndexOfEmoticonPackId_1)) && _cursor.isNull(_cursorIndexOfIsAnimated_1)) && _cursor.isNull(_cursorIndexOfImageUrl_1)) && _cursor.isNull(_cursorIndexOfThumbnailUrl_1)) {
              _tmpEmoticonItem_1 = null;
            } else {
              final String _tmpItemId_1;
              _tmpItemId_1 = _cursor.getString(_cursorIndexOfEmoticonItemId_1);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId_1);
              final boolean _tmpIsAnimated_1;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAnimated_1);
              _tmpIsAnimated_1 = _tmp_2 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfImageUrl_1);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfThumbnailUrl_1)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfThumbnailUrl_1);
              }
              _tmpEmoticonItem_1 = new EmbeddedEmoticonItem(_tmpItemId_1,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            }
            // Entity built with the mention and the own emoticon last.
            _item = new ArtiMessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpCode,_tmpRunningTime,_tmpExistReplyAt,_tmpHasNick,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticonItem_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup in finally.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Messages strictly older than date, newest first, capped by limit, optionally only those with
   * replies. For date=5000, limit=2 and rows at 3000, 4000 and 5000, the result is 4000 then 3000.
   */
  @Override
  public Object getMessagesLessThan(final String hostChatRoomId, final long date, final int limit,
      final boolean onlyReplies, final Continuation<? super List<ArtiMessageEntity>> $completion) {
    // Strict bound: a message stamped exactly date is not included, so a row sharing that
    // timestamp with another is skipped when date is taken from a previous result.
    final String _sql = "SELECT * FROM arti_message WHERE hostChatRoomId = ? AND createdAt < ? AND"
        + " (? = 0 OR existReplyAt > 0) ORDER BY createdAt DESC LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, date);
    _argIndex = 3;
    // The flag is 1 when onlyReplies is set, 0 otherwise.
    final int _tmp = onlyReplies ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    // limit at index 4.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArtiMessageEntity>>() {
      @Override
      public List<ArtiMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfExistReplyAt = CursorUtil.getColumnIndexOrThrow(_cursor, "existReplyAt");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfMentionedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfEmoticonItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfIsAnimated_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfImageUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfThumbnailUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // Result sized to the row count.
          final List<ArtiMessageEntity> _result = new ArrayList<ArtiMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArtiMessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final Long _tmpExistReplyAt;
            if (_cursor.isNull(_cursorIndexOfExistReplyAt)) {
              _tmpExistReplyAt = null;
            } else {
              _tmpExistReplyAt = _cursor.getLong(_cursorIndexOfExistReplyAt);
            }
            final Boolean _tmpHasNick;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            // hasNick keeps its three states.
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mention is null when all twelve of its columns are NULL.
            if (_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId) && _cursor.isNull(_cursorIndexOfMentionedContent) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedReportedAt) && _cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfIsAnimated) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpMentionedMessage = null;
            } else {
              final String _tmpMessageId;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpUserId_1;
              if (_cursor.isNull(_cursorIndexOfMentionedUserId)) {
                _tmpUserId_1 = null;
              } else {
                _tmpUserId_1 = _cursor.getString(_cursorIndexOfMentionedUserId);
              }
              final String _tmpContent_1;
              if (_cursor.isNull(_cursorIndexOfMentionedContent)) {
                _tmpContent_1 = null;
              } else {
                _tmpContent_1 = _cursor.getString(_cursorIndexOfMentionedContent);
              }
              final String _tmpTranslationCode;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslationCode)) {
                _tmpTranslationCode = null;
              } else {
                _tmpTranslationCode = _cursor.getString(_cursorIndexOfMentionedTranslationCode);
              }
              final String _tmpTranslatedMessage;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) {
                _tmpTranslatedMessage = null;
              } else {
                _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfMentionedTranslatedMessage);
              }
              final Long _tmpDeletedAt_1;
              if (_cursor.isNull(_cursorIndexOfMentionedDeletedAt)) {
                _tmpDeletedAt_1 = null;
              } else {
                _tmpDeletedAt_1 = _cursor.getLong(_cursorIndexOfMentionedDeletedAt);
              }
              final Long _tmpReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedReportedAt)) {
                _tmpReportedAt = null;
              } else {
                _tmpReportedAt = _cursor.getLong(_cursorIndexOfMentionedReportedAt);
              }
              final EmbeddedEmoticonItem _tmpEmoticonItem;
              // The mention's emoticon is null when its five columns are NULL.
              if ((((_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId)) && _cursor.isNull(_cursorIndexOfIsAnimated)) && _cursor.isNull(_cursorIndexOfImageUrl)) && _cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                _tmpEmoticonItem = null;
              } else {
                final String _tmpItemId;
                _tmpItemId = _cursor.getString(_cursorIndexOfEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsAnimated);
                _tmpIsAnimated = _tmp_1 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                }
                _tmpEmoticonItem = new EmbeddedEmoticonItem(_tmpItemId,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpMessageId,_tmpUserId_1,_tmpContent_1,_tmpTranslationCode,_tmpTranslatedMessage,_tmpDeletedAt_1,_tmpReportedAt,_tmpEmoticonItem);
            }
            final EmbeddedEmoticonItem _tmpEmoticonItem_1;
            // The own emoticon is null when its five columns are NULL.
            if ((((_cursor.isNull(_cursorIndexOfEmoticonItemId_1) && _cursor.isNull(_cursorIndexOfEmoticonPackId_1)) && _cursor.isNull(_cursorIndexOfIsAnimated_1)) && _cursor.isNull(_cursorIndexOfImageUrl_1)) && _cursor.isNull(_cursorIndexOfThumbnailUrl_1)) {
              _tmpEmoticonItem_1 = null;
            } else {
              final String _tmpItemId_1;
              _tmpItemId_1 = _cursor.getString(_cursorIndexOfEmoticonItemId_1);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId_1);
              final boolean _tmpIsAnimated_1;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAnimated_1);
              _tmpIsAnimated_1 = _tmp_2 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfImageUrl_1);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfThumbnailUrl_1)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfThumbnailUrl_1);
              }
              _tmpEmoticonItem_1 = new EmbeddedEmoticonItem(_tmpItemId_1,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            }
            // Entities are appended newest first.
            _item = new ArtiMessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpCode,_tmpRunningTime,_tmpExistReplyAt,_tmpHasNick,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticonItem_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup in finally.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Messages at or before createdAt, newest first, capped by limit. existReplyOnly=true keeps only
   * rows whose existReplyAt is above 0.
   */
  @Override
  public Object getMessagesLessThanAndEqualTo(final String hostChatRoomId, final long createdAt,
      final int limit, final boolean existReplyOnly,
      final Continuation<? super List<ArtiMessageEntity>> $completion) {
    // Inclusive upper bound: a message at exactly createdAt that passes the reply filter comes
    // first in the result.
    final String _sql = "SELECT * FROM arti_message WHERE hostChatRoomId = ? AND createdAt <= ? AND (? = 0 OR existReplyAt > 0) ORDER BY createdAt DESC LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, createdAt);
    _argIndex = 3;
    // existReplyOnly becomes 1 or 0 for index 3.
    final int _tmp = existReplyOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    // limit at index 4.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArtiMessageEntity>>() {
      @Override
      public List<ArtiMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfExistReplyAt = CursorUtil.getColumnIndexOrThrow(_cursor, "existReplyAt");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfMentionedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          final int _cursorIndexOfMentionedEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfMentionedEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfMentionedEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfMentionedEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfMentionedEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // Result sized to the row count.
          final List<ArtiMessageEntity> _result = new ArrayList<ArtiMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArtiMessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final Long _tmpExistReplyAt;
            if (_cursor.isNull(_cursorIndexOfExistReplyAt)) {
              _tmpExistReplyAt = null;
            } else {
              _tmpExistReplyAt = _cursor.getLong(_cursorIndexOfExistReplyAt);
            }
            final Boolean _tmpHasNick;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasNick);
            }
            // An explicit if/else for the same three-state mapping of hasNick.
            if (_tmp_1 == null) {
              _tmpHasNick = null;
            } else {
              _tmpHasNick = _tmp_1 != 0;
            }
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mention is null when all twelve of its columns are NULL.
            if (_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId) && _cursor.isNull(_cursorIndexOfMentionedContent) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedReportedAt) && _cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
              _tmpMentionedMessage = null;
            } else {
              final String _tmpMessageId;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpUserId_1;
              if (_cursor.isNull(_cursorIndexOfMentionedUserId)) {
                _tmpUserId_1 = null;
              } else {
                _tmpUserId_1 = _cursor.getString(_cursorIndexOfMentionedUserId);
              }
              final String _tmpContent_1;
              if (_cursor.isNull(_cursorIndexOfMentionedContent)) {
                _tmpContent_1 = null;
              } else {
                _tmpContent_1 = _cursor.getString(_cursorIndexOfMentionedContent);
              }
              final String _tmpTranslationCode;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslationCode)) {
                _tmpTranslationCode = null;
              } else {
                _tmpTranslationCode = _cursor.getString(_cursorIndexOfMentionedTranslationCode);
              }
              final String _tmpTranslatedMessage;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) {
                _tmpTranslatedMessage = null;
              } else {
                _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfMentionedTranslatedMessage);
              }
              final Long _tmpDeletedAt_1;
              if (_cursor.isNull(_cursorIndexOfMentionedDeletedAt)) {
                _tmpDeletedAt_1 = null;
              } else {
                _tmpDeletedAt_1 = _cursor.getLong(_cursorIndexOfMentionedDeletedAt);
              }
              final Long _tmpReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedReportedAt)) {
                _tmpReportedAt = null;
              } else {
                _tmpReportedAt = _cursor.getLong(_cursorIndexOfMentionedReportedAt);
              }
              final EmbeddedEmoticonItem _tmpEmoticon;
              // The mention's emoticon is null when its five mentioned_ columns are NULL.
              if (_cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                _tmpEmoticon = null;
              } else {
                final String _tmpItemId;
                _tmpItemId = _cursor.getString(_cursorIndexOfMentionedEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfMentionedEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfMentionedEmoticonIsAnimated);
                _tmpIsAnimated = _tmp_2 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonThumbnailUrl);
                }
                _tmpEmoticon = new EmbeddedEmoticonItem(_tmpItemId,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpMessageId,_tmpUserId_1,_tmpContent_1,_tmpTranslationCode,_tmpTranslatedMessage,_tmpDeletedAt_1,_tmpReportedAt,_tmpEmoticon);
            }
            final EmbeddedEmoticonItem _tmpEmoticon_1;
            // The own emoticon is null when its five unprefixed columns are NULL.
            if (_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
              _tmpEmoticon_1 = null;
            } else {
              final String _tmpItemId_1;
              _tmpItemId_1 = _cursor.getString(_cursorIndexOfEmoticonItemId);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId);
              final boolean _tmpIsAnimated_1;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
              _tmpIsAnimated_1 = _tmp_3 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
              }
              _tmpEmoticon_1 = new EmbeddedEmoticonItem(_tmpItemId_1,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            }
            // Entities are appended in descending createdAt order.
            _item = new ArtiMessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpCode,_tmpRunningTime,_tmpExistReplyAt,_tmpHasNick,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticon_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup in finally.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Inserts or replaces every entity of the list in one transaction. Either all rows are written
   * or, if an exception escapes, none are. An empty list runs an empty transaction.
   */
  @Override
  public Object insertMessages(final List<ArtiMessageEntity> messages,
      final Continuation<? super Unit> $completion) {
    // The true flag selects the dispatcher Room keeps for transactional work.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction opens before the adapter runs, so each row's insert joins the same unit.
        __db.beginTransaction();
        try {
          // Each entity goes through the adapter's bind and its INSERT OR REPLACE. When two
          // entities in the list collide on a uniqueness constraint, the later one replaces the
          // earlier.
          __insertionAdapterOfArtiMessageEntity.insert(messages);
          // Marks success; without this call endTransaction would roll back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction in every case. If reached by an exception before
          // setTransactionSuccessful, it rolls back all inserts of the list.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Sets deletedAt on one message identified by room and id. Passing null clears the mark, so the
   * media queries see the row again.
   */
  @Override
  public Object updateDeletedMessage(final Long deletedAt, final String hostChatRoomId,
      final String messageId, final Continuation<? super Unit> $completion) {
    // Write path: runs the Callable through Room's transactional dispatch.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquires the shared statement. It must be released in the finally block below so later
        // calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeletedMessage.acquire();
        int _argIndex = 1;
        // deletedAt is boxed: null binds SQL NULL, otherwise the value itself.
        if (deletedAt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, deletedAt);
        }
        _argIndex = 2;
        // The room id goes to index 2 and the message id to index 3, in the order of the WHERE
        // clause.
        _stmt.bindString(_argIndex, hostChatRoomId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, messageId);
        // The outer try guarantees the statement is released even if the transaction fails.
        try {
          // The transaction wraps the single UPDATE.
          __db.beginTransaction();
          try {
            // The returned count of changed rows is ignored. No matching row means zero changes
            // and no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // Without the success mark, for example after an exception, this rolls the change
            // back.
            __db.endTransaction();
          }
        } finally {
          // Gives the shared statement back for the next call.
          __preparedStmtOfUpdateDeletedMessage.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Updates each entity's row by id inside one transaction, all or nothing.
   */
  @Override
  public Object updateMessages(final List<ArtiMessageEntity> messages,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction opens before any UPDATE runs.
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the UPDATE for each entity in turn. Its returned row
          // count is not used, so entities with unknown ids pass silently.
          __updateAdapterOfArtiMessageEntity.handleMultiple(messages);
          // Marks success so endTransaction commits.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction; if an UPDATE OR ABORT threw, the earlier updates of this list
          // are rolled back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Stores a translation of the mentioned text on the message with messageId. languageCode goes to
   * mentionedTranslationCode and the translated text to mentionedTranslatedMessage.
   */
  @Override
  public Object updateTranslatedMentionMessage(final String messageId, final String languageCode,
      final String mentionedTranslatedText, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquires the shared statement; it is released in the finally block below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTranslatedMentionMessage.acquire();
        int _argIndex = 1;
        // Both values are bound with bindString and no null branch, so callers pass non-null
        // strings.
        _stmt.bindString(_argIndex, languageCode);
        _argIndex = 2;
        _stmt.bindString(_argIndex, mentionedTranslatedText);
        _argIndex = 3;
        // messageId at index 3 is the only row selector; no room is checked.
        _stmt.bindString(_argIndex, messageId);
        try {
          // A transaction wraps the single UPDATE.
          __db.beginTransaction();
          try {
            // Zero rows changed means no message had that id; it raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Gives the shared statement back for reuse.
          __preparedStmtOfUpdateTranslatedMentionMessage.release(_stmt);
        }
      }
    }, $completion);
  }
}
