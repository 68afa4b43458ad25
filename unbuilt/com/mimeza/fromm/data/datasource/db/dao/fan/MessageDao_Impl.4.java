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
 * Room implementation of MessageDao. It maps rows of the message table to MessageEntity, including
 * the optional embedded mentioned message and emoticon.
 */
public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  /**
   * Returns up to count messages in one chat room whose createdAt lies strictly between startAt
   * and endAt, oldest first. For example, startAt = 100 and endAt = 200 can match rows at 101
   * through 199, but never rows at 100 or 200. If startAt >= endAt, or count is 0, the result is
   * empty. In SQLite a negative LIMIT means no limit.
   */
  @Override
  public Object getLimitedMessagesBetweenAsc(final String hostChatRoomId, final long endAt,
      final long startAt, final int count, final Continuation<? super List<MessageEntity>> $completion) {
    // Both bounds are exclusive. A caller paging forward can pass the last createdAt it has seen
    // as startAt without getting that row again. Rows sharing that exact timestamp are skipped as
    // well.
    final String _sql = "SELECT * FROM message WHERE hostChatRoomId = ? AND createdAt > ? AND createdAt < ? ORDER BY createdAt ASC LIMIT ?";
    // The argument count 4 must match the number of ? placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    // Binding follows placeholder order, not parameter order. Placeholder 2 is the lower bound, so
    // it takes startAt even though endAt comes first in the signature. Swapping the two makes the
    // range empty.
    _argIndex = 2;
    _statement.bindLong(_argIndex, startAt);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endAt);
    _argIndex = 4;
    _statement.bindLong(_argIndex, count);
    // The cancellation signal lets a cancelled coroutine abort the running query instead of
    // reading the cursor to the end.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once, before the loop. A column missing from the table
          // makes the whole query fail here rather than on some row.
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
          // The list is presized from the cursor row count, which LIMIT keeps at or below count.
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
            // hasNick and isBestFriend keep three states. SQL NULL stays null, 0 becomes false,
            // and any other integer becomes true.
            final Boolean _tmpHasNick;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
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
            // hidden has no null check. Any non-zero integer, for example 2, reads as true.
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_2 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mentioned message becomes null only when all twelve of its columns are NULL,
            // including the five for its nested emoticon. A single non-null column, even one
            // emoticon column, makes it an object whose other fields may still be null.
            if (_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId) && _cursor.isNull(_cursorIndexOfMentionedContent) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedReportedAt) && _cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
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
              // The nested emoticon follows the same rule on its own five columns. If any of them
              // is non-null, it is built and its id, pack, image and animated flag are read
              // without null checks. Only thumbnailUrl is allowed to be null.
              final EmbeddedEmoticonItem _tmpMentioned_emoticon;
              if (_cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                _tmpMentioned_emoticon = null;
              } else {
                final String _tmpId_1;
                _tmpId_1 = _cursor.getString(_cursorIndexOfMentionedEmoticonItemId);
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
                _tmpMentioned_emoticon = new EmbeddedEmoticonItem(_tmpId_1,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpMentionedMessageId,_tmpMentionedUserId,_tmpMentionedContent,_tmpMentionedTranslationCode,_tmpMentionedTranslatedMessage,_tmpMentionedDeletedAt,_tmpMentionedReportedAt,_tmpMentioned_emoticon);
            }
            // The message's own emoticon follows the all-NULL rule on its five unprefixed columns.
            // These are separate from the mentioned_ columns, so a row can carry both emoticons,
            // either one, or neither.
            final EmbeddedEmoticonItem _tmpEmoticon;
            if (_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
              _tmpEmoticon = null;
            } else {
              final String _tmpId_2;
              _tmpId_2 = _cursor.getString(_cursorIndexOfEmoticonItemId);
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
              _tmpEmoticon = new EmbeddedEmoticonItem(_tmpId_2,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            }
            // Argument order must match the MessageEntity constructor. Several neighbours share a
            // type, such as the two version longs and the translation strings, so a swap would
            // still compile.
            _item = new MessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpStarChatId,_tmpCode,_tmpRunningTime,_tmpTranslationCode,_tmpTranslatedMessage,_tmpHasNick,_tmpIsBestFriend,_tmpHidden,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticon);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even when mapping throws. The
          // statement was acquired for this call only and must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
