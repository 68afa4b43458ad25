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
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  // Suspending lookup of the earliest visible text message in chat room chatId created after
  // createdAt that matches any of the four conditions in the query. It yields null when none
  // match.
  @Override
  public Object getMatchedAfterMessage(final String chatId, final String tc, final String msg,
      final boolean hasNick, final long createdAt, Continuation<? super MessageEntity> continuation) {
    // The positional placeholders are bound in order: chatId, createdAt, tc twice, msg twice, then
    // the hasNick flag twice. Reordering the conditions in this text means rebinding every index
    // below.
    final String _sql = "\n"
            + "    SELECT * FROM message\n"
            + "    WHERE hostChatRoomId = ? AND type = 'text' AND (deletedAt IS NULL OR deletedAt = 0) AND hidden = 0 AND createdAt > ? AND\n"
            + "    ((? != '' AND translationCode = ? AND translatedMessage LIKE '%' || ? || '%') OR\n"
            + "    (content LIKE '%' || ? || '%') OR\n"
            + "    (hasNick = 1 AND ? = 1) OR\n"
            + "    (content LIKE '%@@@%' AND ? = 1 AND (userType == \"star\" OR userType == \"star_welcome\")))\n"
            + "    ORDER BY createdAt ASC LIMIT 1\n"
            + "    ";
    // The argument count 8 must equal the number of '?' placeholders in _sql. Otherwise binding
    // index 8 would fall outside the statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    _statement.bindString(_argIndex, chatId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, createdAt);
    _argIndex = 3;
    _statement.bindString(_argIndex, tc);
    _argIndex = 4;
    _statement.bindString(_argIndex, tc);
    _argIndex = 5;
    _statement.bindString(_argIndex, msg);
    _argIndex = 6;
    _statement.bindString(_argIndex, msg);
    _argIndex = 7;
    // The same boolean fills two placeholders. For example, hasNick = true binds 1 at indexes 7
    // and 8, enabling both hasNick-gated branches together.
    final int _tmp = hasNick ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 8;
    final int _tmp_1 = hasNick ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // The signal lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the query does not run inside a transaction. The result, or null, resumes the
    // continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MessageEntity>() {
      @Override
      public MessageEntity call() throws Exception {
        // The statement is still bound here. It is released only in the finally block, after the
        // cursor has been read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails at once if SELECT * no longer returns a column the entity
          // expects, so a table schema that drifts from this mapping throws rather than
          // misreading.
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
          final MessageEntity _result;
          // Only the first row is read. With LIMIT 1 there is at most one, and no row gives a null
          // result.
          if (_cursor.moveToFirst()) {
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
            // translationCode and translatedMessage are read without a null check, unlike the
            // other nullable text columns.
            _tmpTranslationCode = _cursor.getString(_cursorIndexOfTranslationCode);
            final String _tmpTranslatedMessage;
            _tmpTranslatedMessage = _cursor.getString(_cursorIndexOfTranslatedMessage);
            final Boolean _tmpHasNick;
            final Integer _tmp;
            // hasNick and isBestFriend keep three states. NULL maps to null, 0 maps to false, and
            // any other integer maps to true.
            if (_cursor.isNull(_cursorIndexOfHasNick)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasNick);
            }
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
            // hidden is read as a plain int, so any non-zero value is true.
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_2 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mentioned message becomes null only when all twelve of its columns are NULL,
            // including the five mentioned-emoticon columns. If any single column has a value, an
            // object is built with the remaining fields left null.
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
              final EmbeddedEmoticonItem _tmpMentionedEmoticon;
              // The nested emoticon is null only when all five of its columns are NULL. A partly
              // filled set still produces an item.
              if (_cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                _tmpMentionedEmoticon = null;
              } else {
                final String _tmpItemId;
                // Inside that branch, item id, pack id and image url are read without null checks.
                // Only the thumbnail url is checked for null.
                _tmpItemId = _cursor.getString(_cursorIndexOfMentionedEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfMentionedEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_3;
                // isAnimated is read with getInt, so a NULL there comes out as false, not null.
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
            final EmbeddedEmoticonItem _tmpEmoticon;
            // The message's own emoticon follows the same all-NULL rule as the mentioned one,
            // using the unprefixed column names.
            if (_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
              _tmpEmoticon = null;
            } else {
              final String _tmpItemId_1;
              _tmpItemId_1 = _cursor.getString(_cursorIndexOfEmoticonItemId);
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
              _tmpEmoticon = new EmbeddedEmoticonItem(_tmpItemId_1,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            }
            // Argument order must match the MessageEntity constructor, since all parameters are
            // positional.
            _result = new MessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpStarChatId,_tmpCode,_tmpRunningTime,_tmpTranslationCode,_tmpTranslatedMessage,_tmpHasNick,_tmpIsBestFriend,_tmpHidden,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticon);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // release returns the statement to Room's shared pool, so it must not be used after this
          // line.
          _statement.release();
        }
      }
    }, continuation);
  }

}
