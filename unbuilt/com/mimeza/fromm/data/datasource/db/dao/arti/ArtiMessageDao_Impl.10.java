package com.mimeza.fromm.data.datasource.db.dao.arti;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mimeza.fromm.data.datasource.db.entity.arti.ArtiMessageEntity;
import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedEmoticonItem;
import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedMentionedMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data-access implementation for the arti_message table, with one paged read and four writes.
 * Every method suspends through CoroutinesRoom, and every write runs inside its own database
 * transaction.
 */
public final class ArtiMessageDao_Impl implements ArtiMessageDao {
  private final RoomDatabase __db;

  @Override
  public Object getMessagesLessThanAndEqualTo(final String hostChatRoomId, final long createdAt,
      final int limit, final boolean existReplyOnly,
      final Continuation<? super List<ArtiMessageEntity>> $completion) {
    // Returns up to limit rows of one room at or before createdAt, newest first. The third
    // placeholder turns the reply filter on or off: a bound 0 matches every row, and a bound 1
    // keeps only rows whose existReplyAt is above 0, so a NULL existReplyAt is dropped. For
    // example, createdAt = 1000 and limit = 20 give the 20 newest rows with createdAt <= 1000, and
    // the row at exactly 1000 is included.
    final String _sql = "SELECT * FROM arti_message WHERE hostChatRoomId = ? AND createdAt <= ? AND (? = 0 OR existReplyAt > 0) ORDER BY createdAt DESC LIMIT ? ";
    // The argument count must match the four placeholders above, and the binds below must follow
    // their order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, createdAt);
    _argIndex = 3;
    // SQLite has no boolean type, so the flag is bound as 1 or 0 to match the "? = 0" test.
    final int _tmp = existReplyOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    // Lets cancelling the calling coroutine abort a running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction. The write methods below pass true.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArtiMessageEntity>>() {
      @Override
      public List<ArtiMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(ArtiMessageDao_Impl.getDatabase(ArtiMessageDao_Impl.this), _statement, false, null);
        try {
          // Columns are looked up by name and throw if one is missing, so renaming an entity
          // column or embedded prefix breaks this read.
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
          // Sized from the row count to avoid regrowing the list. No rows gives an empty list,
          // never null.
          final List<ArtiMessageEntity> _result = new ArrayList<ArtiMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArtiMessageEntity _item;
            final String _tmpId;
            // id, hostChatRoomId and userId are read without an isNull check, so the entity
            // expects these columns to be filled.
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
            // hasNick has three states: NULL maps to null, 0 to false and any other value to true.
            final Boolean _tmpHasNick;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasNick);
            }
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
            // The mentioned message is null only when all twelve mentioned columns are NULL,
            // including its emoticon columns. If any one of them holds a value, an object is built
            // and its other fields stay null.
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
              // The mentioned emoticon is null only when all five mentioned_emoticon columns are
              // NULL. Otherwise item id, pack id and image url are read without a null check, and
              // any non-zero isAnimated means true.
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
            // The message's own emoticon uses the unprefixed columns and follows the same rule:
            // null only when all five are NULL.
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
            _item = new ArtiMessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpCode,_tmpRunningTime,_tmpExistReplyAt,_tmpHasNick,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticon_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if mapping throws, so the
          // statement is used for exactly one call.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Inserts the whole list in one transaction. If any row fails, none of them is committed.
   */
  @Override
  public Object insertMessages(final List<ArtiMessageEntity> messages,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction begins before the insert and always ends in finally. It commits only if
        // setTransactionSuccessful was reached.
        ArtiMessageDao_Impl.getDatabase(ArtiMessageDao_Impl.this).beginTransaction();
        try {
          ArtiMessageDao_Impl.getMessageInsertionAdapter(ArtiMessageDao_Impl.this).insert(messages);
          ArtiMessageDao_Impl.getDatabase(ArtiMessageDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          ArtiMessageDao_Impl.getDatabase(ArtiMessageDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Sets deletedAt on one message, matched by room id and message id. A null deletedAt is stored
   * as NULL.
   */
  @Override
  public Object updateDeletedMessage(final Long deletedAt, final String hostChatRoomId,
      final String messageId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken from a shared holder and must be handed back in the outer
        // finally, after the transaction ends.
        final SupportSQLiteStatement _stmt = ArtiMessageDao_Impl.getUpdateDeletedMessageStatement(ArtiMessageDao_Impl.this).acquire();
        // Bind order is deletedAt, then hostChatRoomId, then messageId, and must stay in line with
        // the statement's placeholders.
        int _argIndex = 1;
        if (deletedAt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, deletedAt);
        }
        _argIndex = 2;
        _stmt.bindString(_argIndex, hostChatRoomId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, messageId);
        try {
          ArtiMessageDao_Impl.getDatabase(ArtiMessageDao_Impl.this).beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            ArtiMessageDao_Impl.getDatabase(ArtiMessageDao_Impl.this).setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            ArtiMessageDao_Impl.getDatabase(ArtiMessageDao_Impl.this).endTransaction();
          }
        } finally {
          ArtiMessageDao_Impl.getUpdateDeletedMessageStatement(ArtiMessageDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Updates every entity in the list inside one transaction, so the list is written
   * all-or-nothing.
   */
  @Override
  public Object updateMessages(final List<ArtiMessageEntity> messages,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ArtiMessageDao_Impl.getDatabase(ArtiMessageDao_Impl.this).beginTransaction();
        try {
          ArtiMessageDao_Impl.getMessageUpdateAdapter(ArtiMessageDao_Impl.this).handleMultiple(messages);
          ArtiMessageDao_Impl.getDatabase(ArtiMessageDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          ArtiMessageDao_Impl.getDatabase(ArtiMessageDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Stores a translation code and translated text for the mention of the given message.
   */
  @Override
  public Object updateTranslatedMentionMessage(final String messageId, final String languageCode,
      final String mentionedTranslatedText, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // As above, the shared statement is released after the transaction, whether the update
        // succeeds or throws.
        final SupportSQLiteStatement _stmt = ArtiMessageDao_Impl.getUpdateTranslatedMentionMessageStatement(ArtiMessageDao_Impl.this).acquire();
        // The binding order differs from the parameter order: languageCode first, the translated
        // text second and messageId last, to match the statement's placeholders.
        int _argIndex = 1;
        _stmt.bindString(_argIndex, languageCode);
        _argIndex = 2;
        _stmt.bindString(_argIndex, mentionedTranslatedText);
        _argIndex = 3;
        _stmt.bindString(_argIndex, messageId);
        try {
          ArtiMessageDao_Impl.getDatabase(ArtiMessageDao_Impl.this).beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            ArtiMessageDao_Impl.getDatabase(ArtiMessageDao_Impl.this).setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            ArtiMessageDao_Impl.getDatabase(ArtiMessageDao_Impl.this).endTransaction();
          }
        } finally {
          ArtiMessageDao_Impl.getUpdateTranslatedMentionMessageStatement(ArtiMessageDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

}
