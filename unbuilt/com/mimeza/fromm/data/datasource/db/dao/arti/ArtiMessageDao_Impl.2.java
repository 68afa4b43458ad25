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
 * Room DAO implementation that maps arti_message rows, together with their embedded mentioned
 * message and emoticon column groups, into ArtiMessageEntity objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArtiMessageDao_Impl implements ArtiMessageDao {
  private final RoomDatabase __db;

  // Suspending read of up to limit messages for one chat room, in ascending createdAt order. The
  // result is empty when the room has no rows.
  @Override
  public Object getLimitedMessagesAsc(final String hostChatRoomId, final int limit,
      Continuation<? super List<ArtiMessageEntity>> continuation) {
    // Sorting ascending and then applying LIMIT returns the oldest limit rows of the room, not the
    // newest. Rows with equal createdAt come back in no guaranteed order. In SQLite a negative
    // LIMIT means no upper bound, so a negative limit returns every row of the room.
    final String _sql = "SELECT * FROM arti_message WHERE hostChatRoomId = ? ORDER BY createdAt ASC LIMIT ? ";
    // The argument count passed to acquire must equal the number of ? placeholders in the SQL: two
    // here, four in the ranged query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The query runs outside a transaction. The cancellation signal lets cancelling the calling
    // coroutine abort the query while it is running.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArtiMessageEntity>>() {
      @Override
      public List<ArtiMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column index is resolved before any row is read. A column renamed or dropped in
          // the arti_message schema makes this throw at once instead of returning partly filled
          // entities.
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
          // The mentioned_ prefix separates the emoticon embedded inside the mentioned message
          // from the message's own emoticon columns below. These strings must stay in step with
          // the table's column names.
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
          // The list is presized to the row count, which is at most limit.
          final List<ArtiMessageEntity> _result = new ArrayList<ArtiMessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Id, hostChatRoomId and userId are read without a null check, as are createdAt,
            // runningTime and both version columns. The table is expected to keep these columns
            // non-NULL.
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
              // Nullable timestamps stay boxed Longs, so a missing value remains distinct from 0.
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
            // hasNick keeps three states. SQL NULL stays null, 0 becomes false, and any other
            // integer becomes true, so null is never folded into false.
            _item_12 = _tmp == null ? null : _tmp != 0;
            final long _item_13;
            _item_13 = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _item_14;
            _item_14 = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _item_15;
            // The mentioned message becomes null only when all twelve of its columns are NULL,
            // including the five mentioned_ emoticon columns. Any single non-NULL column, even
            // just a nested emoticon field, produces a non-null EmbeddedMentionedMessage whose
            // other fields may be null.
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
              // The nested emoticon is built only if at least one of its five mentioned_ columns
              // is non-NULL. Item id, pack id and image URL are then read without a per-column
              // null check, unlike the thumbnail.
              if (!(_cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl))) {
                final String _tmpItemId;
                _tmpItemId = _cursor.getString(_cursorIndexOfMentionedEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfMentionedEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfMentionedEmoticonIsAnimated);
                // The flag is stored as an integer, and any non-zero value counts as animated.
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
              _item_15 = new EmbeddedMentionedMessage(_tmpMessageId,_tmpUserId,_tmpContent,_tmpTranslationCode,_tmpTranslatedMessage,_tmpDeletedAt,_tmpReportedAt,_tmpEmoticon);
            }  else  {
              _item_15 = null;
            }
            final EmbeddedEmoticonItem _item_16;
            // The top-level emoticon follows the same all-NULL rule, using the unprefixed emoticon
            // columns. A message can therefore carry its own emoticon and a mentioned emoticon
            // independently.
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
            // Arguments are positional and must follow the ArtiMessageEntity constructor's
            // parameter order exactly. Two adjacent String or Long parameters swapped here would
            // compile without error.
            final ArtiMessageEntity _entity = new ArtiMessageEntity(_item,_item_1,_item_2,_item_3,_item_4,_item_5,_item_6,_item_7,_item_8,_item_9,_item_10,_item_11,_item_12,_item_13,_item_14,_item_15,_item_16);
            _result.add(_entity);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, on every path, including when a
          // column lookup throws.
          _cursor.close();
          // The RoomSQLiteQuery came from acquire, so it must be released exactly once and not
          // touched afterwards.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspending read of up to limit messages in one chat room whose createdAt lies strictly inside
  // the window, oldest first.
  @Override
  public Object getLimitedMessagesBetweenAsc(final String hostChatRoomId, final long before,
      final long after, final int limit, Continuation<? super List<ArtiMessageEntity>> continuation) {
    // Both bounds are exclusive, so rows stamped exactly at after or before are left out. For
    // example, after = 100 and before = 200 yields createdAt values 101 through 199, oldest first,
    // capped at limit. If after >= before, the result is always empty.
    final String _sql = "SELECT * FROM arti_message WHERE hostChatRoomId = ? AND createdAt > ? AND createdAt < ? ORDER BY createdAt ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    // The argument named after is bound to the lower bound (createdAt > ?) and before to the upper
    // bound (createdAt < ?). Swapping these two binds would silently turn every call into an empty
    // result.
    _statement.bindLong(_argIndex, after);
    _argIndex = 3;
    _statement.bindLong(_argIndex, before);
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
              _item_15 = new EmbeddedMentionedMessage(_tmpMessageId,_tmpUserId,_tmpContent,_tmpTranslationCode,_tmpTranslatedMessage,_tmpDeletedAt,_tmpReportedAt,_tmpEmoticon);
            }  else  {
              _item_15 = null;
            }
            final EmbeddedEmoticonItem _item_16;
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
            final ArtiMessageEntity _entity = new ArtiMessageEntity(_item,_item_1,_item_2,_item_3,_item_4,_item_5,_item_6,_item_7,_item_8,_item_9,_item_10,_item_11,_item_12,_item_13,_item_14,_item_15,_item_16);
            _result.add(_entity);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
