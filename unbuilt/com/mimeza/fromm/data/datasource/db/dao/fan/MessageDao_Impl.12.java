package com.mimeza.fromm.data.datasource.db.dao.fan;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedEmoticonItem;
import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedMentionedMessage;
import com.mimeza.fromm.data.datasource.db.entity.fan.MessageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room-backed implementation of MessageDao. The query text and the bound argument count are built
 * for each call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  // Loads messages of the given types in one chat room, created at or before createdAt, newest
  // first. At most limit rows are returned, and deleted and hidden ones are excluded.
  @Override
  public Object getMediaMessagesLessThanAndEqualTo(String chatRoomId, long createdAt, int limit,
      List<String> types, Continuation<? super List<MessageEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM message WHERE hostChatRoomId = ");
    _stringBuilder.append("?");
    // A null deletedAt and a deletedAt of 0 both count as not deleted. Hidden rows are left out as
    // well.
    _stringBuilder.append(" AND (deletedAt IS NULL OR deletedAt = 0) AND hidden = 0 AND createdAt <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND type IN (");
    final int _inputSize = types.size();
    // One placeholder is written per entry in types, so the SQL text changes with the list size.
    // An empty list still produces "IN ()".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Newest first, and createdAt <= is inclusive, so the boundary message itself is returned. The
    // limit caps the row count after sorting.
    _stringBuilder.append(") ORDER BY createdAt DESC LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // Placeholder count is two fixed ones, one per type, and one for the limit; with three types
    // that is 2 + 3 + 1 = 6.
    final int _argCount = 2 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind indices are 1-based and follow placeholder order: room id, then createdAt, then the
    // types, then the limit.
    _statement.bindString(_argIndex, chatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, createdAt);
    _argIndex = 3;
    // Types bind in list order, starting at index 3. Duplicates are bound as given.
    for (String _item : types) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The limit always takes the last index, after the type placeholders. With three types those
    // use 3, 4 and 5, so the limit binds at 6; with an empty list it binds at 3.
    _argIndex = 2 + _inputSize + 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs outside a transaction. The cancellation signal lets a cancelled coroutine abort the
    // running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        // The query runs inside the callable, so it executes on the dispatcher Room picks rather
        // than the calling thread.
        final Cursor _cursor = DBUtil.query(MessageDao_Impl.getDb(MessageDao_Impl.this), _statement, false, null);
        try {
          // Column positions are looked up once, before the loop. A column missing from the result
          // throws here, not while rows are being read.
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
          // Column names differ from the field names. The mentioned message's columns carry a
          // "mentioned" prefix, and its emoticon columns use "mentioned_".
          final int _cursorIndexOfMentionedMessageUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedUserId");
          final int _cursorIndexOfMentionedMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedContent");
          final int _cursorIndexOfMentionedMessageTranslationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslationCode");
          final int _cursorIndexOfMentionedMessageTranslatedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedTranslatedMessage");
          final int _cursorIndexOfMentionedMessageDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedDeletedAt");
          final int _cursorIndexOfMentionedMessageReportedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedReportedAt");
          final int _cursorIndexOfMentioned_EmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfMentioned_EmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfMentioned_EmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfMentioned_EmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfMentioned_EmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // The cursor's row count sizes the list, so it does not need to grow while rows are
          // added.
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
            final Boolean _tmpHasNick;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
            // The column is nullable, so null stays null and any nonzero value reads as true.
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsBestFriend;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBestFriend)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBestFriend);
            }
            _tmpIsBestFriend = _tmp_1 == null ? null : _tmp_1 != 0;
            final boolean _tmpHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            // The WHERE clause keeps only rows with hidden = 0, so this is always false for this
            // query.
            _tmpHidden = _tmp_2 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mentioned message is null only when all twelve of its columns are null,
            // including the nested emoticon columns. If any one holds a value, the object is built
            // and its other fields stay null.
            if (_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedMessageUserId) && _cursor.isNull(_cursorIndexOfMentionedMessageContent) && _cursor.isNull(_cursorIndexOfMentionedMessageTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedMessageTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedMessageDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedMessageReportedAt) && _cursor.isNull(_cursorIndexOfMentioned_EmoticonItemId) && _cursor.isNull(_cursorIndexOfMentioned_EmoticonPackId) && _cursor.isNull(_cursorIndexOfMentioned_EmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentioned_EmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentioned_EmoticonThumbnailUrl)) {
              _tmpMentionedMessage = null;
            } else {
              final String _tmpMessageId;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageId)) {
                _tmpMessageId = null;
              } else {
                _tmpMessageId = _cursor.getString(_cursorIndexOfMentionedMessageId);
              }
              final String _tmpUserId_1;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageUserId)) {
                _tmpUserId_1 = null;
              } else {
                _tmpUserId_1 = _cursor.getString(_cursorIndexOfMentionedMessageUserId);
              }
              final String _tmpContent_1;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageContent)) {
                _tmpContent_1 = null;
              } else {
                _tmpContent_1 = _cursor.getString(_cursorIndexOfMentionedMessageContent);
              }
              final String _tmpTranslationCode_1;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageTranslationCode)) {
                _tmpTranslationCode_1 = null;
              } else {
                _tmpTranslationCode_1 = _cursor.getString(_cursorIndexOfMentionedMessageTranslationCode);
              }
              final String _tmpTranslatedMessage_1;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageTranslatedMessage)) {
                _tmpTranslatedMessage_1 = null;
              } else {
                _tmpTranslatedMessage_1 = _cursor.getString(_cursorIndexOfMentionedMessageTranslatedMessage);
              }
              final Long _tmpDeletedAt_1;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageDeletedAt)) {
                _tmpDeletedAt_1 = null;
              } else {
                _tmpDeletedAt_1 = _cursor.getLong(_cursorIndexOfMentionedMessageDeletedAt);
              }
              final Long _tmpReportedAt;
              if (_cursor.isNull(_cursorIndexOfMentionedMessageReportedAt)) {
                _tmpReportedAt = null;
              } else {
                _tmpReportedAt = _cursor.getLong(_cursorIndexOfMentionedMessageReportedAt);
              }
              final EmbeddedEmoticonItem _tmpEmoticon_1;
              // The nested emoticon follows the same rule: null only if all five of its columns
              // are null. Otherwise only the thumbnail gets a null check.
              if (_cursor.isNull(_cursorIndexOfMentioned_EmoticonItemId) && _cursor.isNull(_cursorIndexOfMentioned_EmoticonPackId) && _cursor.isNull(_cursorIndexOfMentioned_EmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentioned_EmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentioned_EmoticonThumbnailUrl)) {
                _tmpEmoticon_1 = null;
              } else {
                final String _tmpItemId_1;
                _tmpItemId_1 = _cursor.getString(_cursorIndexOfMentioned_EmoticonItemId);
                final String _tmpPackId_1;
                _tmpPackId_1 = _cursor.getString(_cursorIndexOfMentioned_EmoticonPackId);
                final boolean _tmpIsAnimated_1;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMentioned_EmoticonIsAnimated);
                _tmpIsAnimated_1 = _tmp_3 != 0;
                final String _tmpImageUrl_1;
                _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfMentioned_EmoticonImageUrl);
                final String _tmpThumbnailUrl_1;
                if (_cursor.isNull(_cursorIndexOfMentioned_EmoticonThumbnailUrl)) {
                  _tmpThumbnailUrl_1 = null;
                } else {
                  _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfMentioned_EmoticonThumbnailUrl);
                }
                _tmpEmoticon_1 = new EmbeddedEmoticonItem(_tmpItemId_1,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpMessageId,_tmpUserId_1,_tmpContent_1,_tmpTranslationCode_1,_tmpTranslatedMessage_1,_tmpDeletedAt_1,_tmpReportedAt,_tmpEmoticon_1);
            }
            final EmbeddedEmoticonItem _tmpEmoticon;
            // The message's own emoticon uses the same all-null rule as the mentioned one, over
            // the unprefixed emoticon columns.
            if (_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
              _tmpEmoticon = null;
            } else {
              final String _tmpItemId_2;
              _tmpItemId_2 = _cursor.getString(_cursorIndexOfEmoticonItemId);
              final String _tmpPackId_2;
              _tmpPackId_2 = _cursor.getString(_cursorIndexOfEmoticonPackId);
              final boolean _tmpIsAnimated_2;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
              _tmpIsAnimated_2 = _tmp_4 != 0;
              final String _tmpImageUrl_2;
              _tmpImageUrl_2 = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
              final String _tmpThumbnailUrl_2;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                _tmpThumbnailUrl_2 = null;
              } else {
                _tmpThumbnailUrl_2 = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
              }
              _tmpEmoticon = new EmbeddedEmoticonItem(_tmpItemId_2,_tmpPackId_2,_tmpIsAnimated_2,_tmpImageUrl_2,_tmpThumbnailUrl_2);
            }
            // Arguments are positional and must follow the MessageEntity constructor order
            // exactly. Swapping two of the same type compiles but mixes up the fields.
            _item = new MessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpStarChatId,_tmpCode,_tmpRunningTime,_tmpTranslationCode,_tmpTranslatedMessage,_tmpHasNick,_tmpIsBestFriend,_tmpHidden,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
