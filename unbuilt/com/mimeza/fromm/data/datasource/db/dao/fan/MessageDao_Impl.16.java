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

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  @Override
  public Object getMessagesLessThan(final String hostChatRoomId, final long createdAt,
      final int limit, final boolean isHiddenMessageVisible,
      final Continuation<? super List<MessageEntity>> continuation) {
    // Paging relies on the strict "<" on createdAt: rows whose createdAt equals the bound are
    // excluded, so passing the oldest createdAt of the previous page will also skip any other
    // message with that same timestamp. Results come newest first. A limit of 0 returns an empty
    // list, and SQLite treats a negative LIMIT as no limit.
    final String _sql = "SELECT * FROM message WHERE hostChatRoomId = ? AND createdAt < ? AND (? = 0 OR hidden = 0) ORDER BY createdAt DESC LIMIT ? ";
    // The argument count of 4 must match the number of "?" placeholders in the SQL. If a condition
    // is added, both the count and the bind indices below need updating.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Bind indices are 1-based and follow the placeholder order: room id, createdAt bound,
    // visibility flag, limit.
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, createdAt);
    _argIndex = 3;
    // SQLite has no boolean type, so the flag is bound as 1 or 0 for comparison in the SQL.
    final int _tmp = isHiddenMessageVisible ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    // The signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read outside a transaction. The result is delivered through the
    // continuation, because this is a suspend function.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because the query uses SELECT *. Each lookup throws if
          // the table no longer has a column with that name.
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
          // The list is pre-sized to the row count, which is at most the bound limit when the
          // limit is non-negative.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageEntity _item;
            final String _tmpId;
            // id, hostChatRoomId and userId are read without a null check, unlike the optional
            // columns that follow.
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
            // translationCode and translatedMessage are also read without a null check.
            _tmpTranslationCode = _cursor.getString(_cursorIndexOfTranslationCode);
            final String _tmpTranslatedMessage;
            _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfTranslatedMessage);
            // A nullable boolean: NULL stays null, 0 becomes false, and any other integer becomes
            // true. For example, a stored 2 reads as true.
            final Boolean _tmpHasNick;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasNick);
            }
            if(_tmp_1 == null) {
              _tmpHasNick = null;
            } else {
              _tmpHasNick = _tmp_1 != 0;
            }
            final Boolean _tmpIsBestFriend;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsBestFriend)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            }
            if(_tmp_2 == null) {
              _tmpIsBestFriend = null;
            } else {
              _tmpIsBestFriend = _tmp_2 != 0;
            }
            // hidden is a plain boolean with no null branch, so any non-zero value counts as
            // hidden.
            final boolean _tmpHidden;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_3 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentioned;
            // The mentioned message is built only if at least one of its columns, including the
            // nested mentioned_emoticon columns, is non-null. If all of them are NULL, the field
            // is null rather than an object full of nulls. Adding a column to this embedded type
            // means adding it to this check too.
            if (! (_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId) && _cursor.isNull(_cursorIndexOfMentionedContent) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedReportedAt) && _cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl))) {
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
              // The same rule applies to the mentioned emoticon, using only the
              // mentioned_-prefixed columns. A message can therefore have a mention with no
              // emoticon.
              if (! (_cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl))) {
                final String _tmpId_1;
                // Inside the emoticon, only the thumbnail URL has a null branch. The item id, pack
                // id and image URL are read directly, and isAnimated is read as an integer where
                // non-zero means true.
                _tmpId_1 = _cursor.getString(_cursorIndexOfMentionedEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfMentionedEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfMentionedEmoticonIsAnimated);
                _tmpIsAnimated = _tmp_4 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonThumbnailUrl);
                }
                _tmpEmoticon = new com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedEmoticonItem(_tmpId_1,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              } else {
                _tmpEmoticon = null;
              }
              _tmpMentioned = new com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedMentionedMessage(_tmpMentionedMessageId,_tmpMentionedUserId,_tmpMentionedContent,_tmpMentionedTranslationCode,_tmpMentionedTranslatedMessage,_tmpMentionedDeletedAt,_tmpMentionedReportedAt,_tmpEmoticon);
            } else {
              _tmpMentioned = null;
            }
            final EmbeddedEmoticonItem _tmpEmoticon_1;
            // The message's own emoticon uses the unprefixed emoticon columns, so it never mixes
            // with the mentioned_emoticon values read above. It is built under the same rule: it
            // is null only when all five of its columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl))) {
              final String _tmpId_2;
              _tmpId_2 = _cursor.getString(_cursorIndexOfEmoticonItemId);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId);
              final boolean _tmpIsAnimated_1;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
              _tmpIsAnimated_1 = _tmp_5 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
              }
              _tmpEmoticon_1 = new com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedEmoticonItem(_tmpId_2,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            } else {
              _tmpEmoticon_1 = null;
            }
            // The arguments are positional and must follow the MessageEntity constructor order
            // exactly. Several neighbouring ones share a type, so a swap would compile without
            // complaint.
            _item = new MessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpStarChatId,_tmpCode,_tmpRunningTime,_tmpTranslationCode,_tmpTranslatedMessage,_tmpHasNick,_tmpIsBestFriend,_tmpHidden,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentioned,_tmpEmoticon_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement happen in finally, so they run even
          // when a column lookup or a read throws. After release the statement must not be reused,
          // which is why each call acquires a new one.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
