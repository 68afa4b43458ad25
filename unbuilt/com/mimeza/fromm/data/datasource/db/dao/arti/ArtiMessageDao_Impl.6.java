package com.mimeza.fromm.data.datasource.db.dao.arti;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.mimeza.fromm.data.datasource.db.entity.arti.ArtiMessageEntity;
import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedEmoticonItem;
import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedMentionedMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import na.b_2;

/**
 * Reads media messages of one chat room from the arti_message table, mapping each row, including
 * its embedded mention and emoticon columns, to an ArtiMessageEntity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArtiMessageDao_Impl implements ArtiMessageDao {
  private final RoomDatabase __db;

  // Returns up to limit messages of the given room whose type is in types, created strictly before
  // createdAt and not deleted. Results are ordered newest first.
  @NonNull
  @Override
  public Object getMediaMessagesLessThan(@NonNull final String hostChatRoomId,
      final long createdAt, final int limit, @NonNull final List<String> types,
      final b_2<? super List<ArtiMessageEntity>> continuation) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("SELECT * FROM arti_message WHERE hostChatRoomId = ");
    _sb.append("?");
    // A message counts as not deleted when deletedAt is either NULL or 0. The createdAt bound is
    // strict, so the row at the given timestamp is not returned again.
    _sb.append(" AND (deletedAt IS NULL OR deletedAt = 0) AND createdAt < ");
    _sb.append("?");
    _sb.append(" AND type IN (");
    final int _inputSize = types.size();
    // With an empty type list this writes "IN ()". SQLite treats that as false, so the query
    // returns no rows.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    // Newest first, so each page continues backwards from the oldest createdAt the caller already
    // holds.
    _sb.append(") ORDER BY createdAt DESC LIMIT ");
    _sb.append("?");
    _sb.append(" ");
    final String _sql = _sb.toString();
    // One slot each for the room id, createdAt and limit, plus one per type. For example, two
    // types give 5 arguments, with the types at 3 and 4 and the limit at 5.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, createdAt);
    int _argIndex_1 = 3;
    for (String _item : types) {
      _statement.bindString(_argIndex_1, _item);
      _argIndex_1++;
    }
    // The limit always takes the last slot, after every type value. Reordering the SQL fragments
    // above means this numbering must change with it.
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    // Lets cancelling the caller abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs as a plain read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArtiMessageEntity>>() {
      @Override
      @NonNull
      public List<ArtiMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once before the loop. A missing column throws here
          // instead of yielding wrong values per row.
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
          final int _cursorIndexOfMentioned_emoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfMentioned_emoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfMentioned_emoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfMentioned_emoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfMentioned_emoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // Sized to the cursor's row count, which is at most the limit.
          final List<ArtiMessageEntity> _result = new ArrayList<ArtiMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArtiMessageEntity _item;
            // Id, room id, user id, createdAt, runningTime and both version columns are read
            // without NULL checks. The other scalar columns map NULL to null.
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
            // A NULL hasNick stays null rather than becoming false. Any non-zero stored value
            // reads as true.
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage_;
            final boolean _tmpMentionedMessage_IsNull;
            // The mentioned message is null only when all twelve of its columns are NULL,
            // including the nested emoticon columns. A single non-NULL column yields an object
            // whose other fields are null.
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
              // The same rule applies one level down. The mentioned emoticon is built as soon as
              // any of its five columns is non-NULL.
              _tmpMentionedEmoticonItem_IsNull = _cursor.isNull(_cursorIndexOfMentioned_emoticonItemId) && _cursor.isNull(_cursorIndexOfMentioned_emoticonPackId) && _cursor.isNull(_cursorIndexOfMentioned_emoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentioned_emoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentioned_emoticonThumbnailUrl);
              if (_tmpMentionedEmoticonItem_IsNull) {
                _tmpMentionedEmoticonItem = null;
              } else {
                final String _tmpMentioned_EmoticonItemId_1;
                // Inside a built emoticon, item id, pack id and image URL are read without a NULL
                // check. Only the thumbnail URL is allowed to come back as null.
                _tmpMentioned_EmoticonItemId_1 = _cursor.getString(_cursorIndexOfMentioned_emoticonItemId);
                final String _tmpMentioned_EmoticonPackId_1;
                _tmpMentioned_EmoticonPackId_1 = _cursor.getString(_cursorIndexOfMentioned_emoticonPackId);
                final boolean _tmpMentioned_EmoticonIsAnimated_1;
                final int _tmp_1;
                // A non-zero value reads as true. A NULL column here gives false, since it is read
                // without a NULL check.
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
            // The message's own emoticon follows the same all-NULL rule as the mentioned one. It
            // is read from the unprefixed emoticon columns.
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
            _item = new ArtiMessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpCode,_tmpRunningTime,_tmpExistReplyAt,_tmpHasNick,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage_,_tmpEmoticonItem);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement is released even if reading a row
          // throws. After release the statement must not be bound or run again, so this callable
          // can run only once.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
