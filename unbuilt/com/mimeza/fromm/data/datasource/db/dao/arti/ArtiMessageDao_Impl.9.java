package com.mimeza.fromm.data.datasource.db.dao.arti;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.mimeza.fromm.data.datasource.db.entity.arti.ArtiMessageEntity;
import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedEmoticonItem;
import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedMentionedMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room-backed implementation of ArtiMessageDao. Both queries map every arti_message column back
 * into ArtiMessageEntity, including one flattened mentioned-message group and two flattened
 * emoticon groups.
 */
public final class ArtiMessageDao_Impl implements ArtiMessageDao {
  /**
   * Database every query runs against; each call opens its own cursor on it.
   */
  private final RoomDatabase __db;
  
  /**
   * Suspending read of one room's messages from date onward, oldest first. The Object return and
   * $completion follow the Kotlin suspend convention, so the list arrives through the
   * continuation. With date = 1000 and limit = 50 it yields up to 50 rows whose createdAt is 1000
   * or later, starting at 1000.
   */
  @Override
  public Object getMessagesGreaterThanAndEqualTo(final String hostChatRoomId, final long date,
      final int limit, final boolean onlyReplies, final Continuation<? super List<ArtiMessageEntity>> $completion) {
    // The third placeholder turns the reply filter on or off inside SQL. Bound to 0, the OR is
    // always true and every row passes. Bound to 1, only rows with existReplyAt > 0 pass, and a
    // NULL existReplyAt fails because NULL > 0 is not true. The >= here pairs with the < in
    // getMessagesLessThan, so a message at exactly date falls on this side only, and paging both
    // ways neither repeats nor skips it.
    final String _sql = "SELECT * FROM arti_message WHERE hostChatRoomId = ? AND createdAt >= ?"
        + " AND (? = 0 OR existReplyAt > 0) ORDER BY createdAt ASC LIMIT ? ";
    // The count of 4 must equal the number of ? in _sql; adding a filter means raising it and
    // binding the new slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Bind positions are 1-based and follow the order of ? in the text, not the parameter order of
    // the method.
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, date);
    _argIndex = 3;
    // SQLite has no boolean type, so the flag is bound as 1 or 0 to match the "? = 0" test.
    final int _tmp = onlyReplies ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    // SQLite treats a negative LIMIT as no limit and LIMIT 0 as an empty result, and limit is
    // passed through unchecked.
    _statement.bindLong(_argIndex, limit);
    // Lets the running query be aborted when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs outside a transaction; the callable runs off the caller's thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArtiMessageEntity>>() {
      @Override
      public List<ArtiMessageEntity> call() throws Exception {
        // The cursor and the pooled statement are both freed in the finally below, whether mapping
        // succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name once per query rather than per row; a column missing
          // from the result throws here before any row is read.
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
          // The mentioned message's emoticon is stored under a mentioned_ prefix so its names do
          // not clash with the message's own emoticon columns read next; the _1 indices belong to
          // the message itself.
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
          // Pre-sizing with getCount avoids regrowth; an empty result gives an empty list, never
          // null.
          final List<ArtiMessageEntity> _result = new ArrayList<ArtiMessageEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so each row is visited once and an empty
          // cursor ends the loop at once.
          while (_cursor.moveToNext()) {
            final ArtiMessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            // Nullable columns are checked with isNull first so a NULL maps to null instead of a
            // default such as 0.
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
            // Kept as a nullable Long rather than 0 on NULL; the reply filter in the SQL treats
            // NULL and 0 alike as "no reply", but the entity keeps them apart.
            final Long _tmpExistReplyAt;
            if (_cursor.isNull(_cursorIndexOfExistReplyAt)) {
              _tmpExistReplyAt = null;
            } else {
              _tmpExistReplyAt = _cursor.getLong(_cursorIndexOfExistReplyAt);
            }
            // hasNick is a nullable Boolean: NULL stays null, 0 becomes false and any other
            // integer becomes true, so "unknown" stays distinct from false.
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
            // The mentioned message becomes null only when all twelve of its columns, nested
            // emoticon included, are NULL. One non-null column, even a single emoticon field,
            // yields an object whose other fields may be null.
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
              // Same all-NULL rule for the nested emoticon: five NULL columns mean no emoticon;
              // otherwise one is built from whatever the row holds.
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
                // Stored as an integer; any nonzero value reads as animated.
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
            // The message's own emoticon follows the same rule over its five unprefixed columns,
            // independent of the mentioned message.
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
            // Arguments are positional and must follow the ArtiMessageEntity constructor order.
            // Two adjacent fields of the same type swapped here would still compile and would
            // silently mix data.
            _item = new ArtiMessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpCode,_tmpRunningTime,_tmpExistReplyAt,_tmpHasNick,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticonItem_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor frees its window; releasing returns the statement to Room's shared
          // pool, so it must not be touched after this line.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Counterpart of getMessagesGreaterThanAndEqualTo for paging back: rows strictly before date,
   * newest first. With date = 1000 and limit = 50 it yields up to 50 rows from 999 downward. The
   * list is in reverse time order, so a caller showing messages oldest-first has to reverse it.
   */
  @Override
  public Object getMessagesLessThan(final String hostChatRoomId, final long date, final int limit,
      final boolean onlyReplies, final Continuation<? super List<ArtiMessageEntity>> $completion) {
    // DESC with LIMIT picks the messages nearest to date rather than the oldest in the room; with
    // ASC the room's first messages would come back instead. The reply filter works as in the
    // forward query.
    final String _sql = "SELECT * FROM arti_message WHERE hostChatRoomId = ? AND createdAt < ? AND"
        + " (? = 0 OR existReplyAt > 0) ORDER BY createdAt DESC LIMIT ? ";
    // Bindings match the forward query slot for slot: room id, date, reply flag, limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, date);
    _argIndex = 3;
    final int _tmp = onlyReplies ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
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
          // Row mapping below is the same as in the forward query; a column added to arti_message
          // needs its read added to both loops.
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
            _item = new ArtiMessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpCode,_tmpRunningTime,_tmpExistReplyAt,_tmpHasNick,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticonItem_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Same cleanup as the forward query; it runs even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

}
