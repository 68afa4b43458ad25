package com.mimeza.fromm.data.datasource.db.dao.arti;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import kotlin.coroutines.Continuation;

/**
 * Room DAO that maps arti_message rows, with their embedded mentioned message and selected
 * emoticon, to ArtiMessageEntity.
 */
public final class ArtiMessageDao_Impl implements ArtiMessageDao {
  private final RoomDatabase __db;

  /**
   * Suspends and returns the non-deleted messages of one chat room whose type is in types and
   * whose createdAt is at or before the given value, newest first, with at most limit rows.
   */
  @Override
  public Object getMediaMessagesLessThanAndEqualTo(final String hostChatRoomId, final long createdAt,
      final int limit,
      final List<String> types, Continuation<? super List<ArtiMessageEntity>> $completion) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("SELECT * FROM arti_message WHERE hostChatRoomId = ");
    _sb.append("?");
    // A deletedAt of NULL and a deletedAt of 0 both count as not deleted, so either value keeps
    // the row.
    _sb.append(" AND (deletedAt IS NULL OR deletedAt = 0) AND createdAt <= ");
    _sb.append("?");
    _sb.append(" AND type IN (");
    final int _inputSize = types.size();
    // One "?" per entry of types, in list order. An empty list appends nothing and yields "IN ()",
    // which SQLite treats as an empty set, so the query returns no rows.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    // Rows come newest first, and at most limit of them. Because createdAt <= is inclusive,
    // passing the oldest createdAt of one page returns that row again at the top of the next page.
    // In SQLite a negative limit means no limit.
    _sb.append(") ORDER BY createdAt DESC LIMIT ");
    _sb.append("?");
    _sb.append(" ");
    final String _sql = _sb.toString();
    // Bind slots are 1-based and laid out as room id, createdAt, one slot per type, then limit;
    // with 3 types that is 2 + 3 + 1 = 6 slots and limit goes to slot 6.
    final int _argCount = 2 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, createdAt);
    _argIndex = 3;
    for (String _item : types) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Limit always takes the last slot, after every type, so this index must change with the
    // placeholder layout above.
    _argIndex = 2 + _inputSize + 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the query outside a transaction on Room's executor. The cancellation signal lets a
    // cancelled coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArtiMessageEntity>>() {
      @Override
      public List<ArtiMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the SELECT * result lacks the named column, so the table must
          // keep every column read below.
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
          final int _cursorIndexOfSelectedEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfSelectedEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfSelectedEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfSelectedEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfSelectedEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // The row count sizes the list up front, so it never grows during the loop.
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
            // hasNick keeps three states: NULL stays null, 0 gives false, and any other integer
            // gives true.
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            final boolean _tmp_1;
            // The mentioned message is null only when all twelve of its columns are null,
            // including its five emoticon columns. A single non-null column builds the object,
            // with every other field left null.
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
              // The nested emoticon follows the same rule: it is null only if all five mentioned_
              // emoticon columns are null.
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
            // The selected emoticon reads the unprefixed emoticon columns. The mentioned_ prefix
            // above keeps the two embedded emoticons from sharing column names.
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
            // Arguments are positional and must follow the entity's constructor parameter order.
            _item_1 = new ArtiMessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpCode,_tmpRunningTime,_tmpExistReplyAt,_tmpHasNick,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpSelectedEmoticon);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even if mapping throws. Releasing
          // returns the statement to Room's shared pool, so it must not be used afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
