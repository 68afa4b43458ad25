package com.mimeza.fromm.data.datasource.db.dao.fan;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedEmoticonItem;
import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedMentionedMessage;
import com.mimeza.fromm.data.datasource.db.entity.fan.MessageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Maps rows of the message table to MessageEntity, rebuilding the embedded mentioned message and
 * emoticon objects from flattened columns.
 */
public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  // Loads the most recent messages of a chat room, newest first, up to the given limit.
  @Override
  public Object getLimitedMessagesDesc(final String hostChatRoomId, final int limit,
      final Continuation<? super List<MessageEntity>> $completion) {
    // Rows come back newest first, so index 0 of the result is the latest message; rows with equal
    // createdAt have no guaranteed relative order. A limit of zero yields an empty list, and a
    // negative limit in SQLite removes the cap entirely.
    final String _sql = "SELECT * FROM message WHERE hostChatRoomId = ? ORDER BY createdAt DESC LIMIT ? ";
    // The argument count of 2 matches the two placeholders: hostChatRoomId binds to index 1 and
    // limit to index 2. Indices are 1-based.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    // Lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the query outside a transaction. The result list is delivered through $completion
    // when the callable finishes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(MessageDao_Impl.getDb(MessageDao_Impl.this), _statement, false, null);
        try {
          // Column indices are resolved once, before the loop. getColumnIndexOrThrow fails fast if
          // a column is renamed or dropped, instead of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final int _cursorIndexOfStarChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "starChatId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runningTime");
          final int _cursorIndexOfTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode");
          final int _cursorIndexOfTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedMessage");
          final int _cursorIndexOfHasNick = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNick");
          final int _cursorIndexOfIsBestFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "isBestFriend");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfSupportMessageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersion");
          final int _cursorIndexOfSupportMessageVersionWhenSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessageVersionWhenSaved");
          final int _cursorIndexOfMentionedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageId");
          final int _cursorIndexOfMentionedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          // These columns carry a mentioned_ prefix so they do not clash with the message's own
          // emoticon columns read below. The two sets must keep distinct names.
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
          // Presized to the cursor's row count, which is at most limit.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageEntity _item;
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
            // Boxed Long so a NULL column stays null rather than being read as 0.
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            final String _tmpStarChatId;
            if (_cursor.isNull(_cursorIndexOfStarChatId)) {
              _tmpStarChatId = null;
            } else {
              _tmpStarChatId = _cursor.getString(_cursorIndexOfStarChatId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final long _tmpRunningTime;
            _tmpRunningTime = _cursor.getLong(_cursorIndexOfRunningTime);
            final String _tmpTranslationCode;
            _tmpTranslationCode = _cursor.getString(_cursorIndexOfTranslationCode);
            final String _tmpTranslatedMessage;
            _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfTranslatedMessage);
            final Boolean _tmpHasNick;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            // Three states are kept: NULL maps to null, 0 to false, and any other integer to true.
            if (_tmp == null) {
              _tmpHasNick = null;
            } else {
              _tmpHasNick = _tmp != 0;
            }
            final Boolean _tmpIsBestFriend;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBestFriend)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            }
            if (_tmp_1 == null) {
              _tmpIsBestFriend = null;
            } else {
              _tmpIsBestFriend = _tmp_1 != 0;
            }
            // hidden is read as a plain int with no NULL check, and any non-zero value counts as
            // true.
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_2 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mentioned message is null only when all twelve of its columns are NULL. A single
            // non-null column is enough to build an EmbeddedMentionedMessage, with its other
            // fields left null.
            if (_cursor.isNull(_cursorIndexOfMentionedMessageId)
                && _cursor.isNull(_cursorIndexOfMentionedUserId)
                && _cursor.isNull(_cursorIndexOfMentionedContent)
                && _cursor.isNull(_cursorIndexOfMentionedTranslationCode)
                && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)
                && _cursor.isNull(_cursorIndexOfMentionedDeletedAt)
                && _cursor.isNull(_cursorIndexOfMentionedReportedAt)
                && _cursor.isNull(_cursorIndexOfMentionedEmoticonItemId)
                && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId)
                && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated)
                && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl)
                && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
              _tmpMentionedMessage = null;
            } else {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfMentionedMessageId);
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
              final String _tmpTranslationCode_1;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslationCode)) {
                _tmpTranslationCode_1 = null;
              } else {
                _tmpTranslationCode_1 = _cursor.getString(_cursorIndexOfMentionedTranslationCode);
              }
              final String _tmpTranslatedMessage_1;
              if (_cursor.isNull(_cursorIndexOfMentionedTranslatedMessage)) {
                _tmpTranslatedMessage_1 = null;
              } else {
                _tmpTranslatedMessage_1 = _cursor.getString(_cursorIndexOfMentionedTranslatedMessage);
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
              // Same all-NULL rule for the emoticon nested inside a mention. Only its five
              // mentioned_ columns are checked, so a mention with no emoticon still gets a null
              // emoticon here.
              if (_cursor.isNull(_cursorIndexOfMentionedEmoticonItemId)
                  && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId)
                  && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated)
                  && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl)
                  && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                _tmpEmoticonItem = null;
              } else {
                final String _tmpId_2;
                _tmpId_2 = _cursor.getString(_cursorIndexOfMentionedEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfMentionedEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_3;
                // As with hidden, any non-zero stored value means the emoticon is animated.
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
                _tmpEmoticonItem = new EmbeddedEmoticonItem(_tmpId_2,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpId_1,_tmpUserId_1,_tmpContent_1,_tmpTranslationCode_1,_tmpTranslatedMessage_1,_tmpDeletedAt_1,_tmpReportedAt,_tmpEmoticonItem);
            }
            // The message's own emoticon follows the same rule over its five unprefixed columns,
            // independent of whether a mention exists.
            final EmbeddedEmoticonItem _tmpEmoticonItem_1;
            if (_cursor.isNull(_cursorIndexOfEmoticonItemId)
                && _cursor.isNull(_cursorIndexOfEmoticonPackId)
                && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated)
                && _cursor.isNull(_cursorIndexOfEmoticonImageUrl)
                && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
              _tmpEmoticonItem_1 = null;
            } else {
              final String _tmpId_3;
              _tmpId_3 = _cursor.getString(_cursorIndexOfEmoticonItemId);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId);
              final boolean _tmpIsAnimated_1;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
              _tmpIsAnimated_1 = _tmp_4 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
              }
              _tmpEmoticonItem_1 = new EmbeddedEmoticonItem(_tmpId_3,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            }
            // Arguments are positional and must follow the MessageEntity constructor's parameter
            // order. Swapping two fields of the same type would compile and silently misassign
            // them.
            _item = new MessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpStarChatId,_tmpCode,_tmpRunningTime,_tmpTranslationCode,_tmpTranslatedMessage,_tmpHasNick,_tmpIsBestFriend,_tmpHidden,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticonItem_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even if mapping a row throws, so the cursor is always closed. The pooled
          // statement is released only after the query has finished with it.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
