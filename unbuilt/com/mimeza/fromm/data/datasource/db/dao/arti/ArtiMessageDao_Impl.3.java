package com.mimeza.fromm.data.datasource.db.dao.arti;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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
 * Reads rows of the arti_message table through Room and maps each one to ArtiMessageEntity. The
 * embedded mentioned message and the two emoticon objects are rebuilt from their flattened
 * columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArtiMessageDao_Impl implements ArtiMessageDao {
  // Every query in this class runs on this database, and it is also the database handed to
  // CoroutinesRoom.execute.
  private final RoomDatabase __db;

  // Suspends and returns up to limit messages of one room whose createdAt lies strictly between
  // afterCreatedAt and beforeCreatedAt, newest first. Both bounds are exclusive, so if
  // afterCreatedAt >= beforeCreatedAt the result is empty. Example: after=100, before=200, limit=2
  // over createdAt 100, 150, 180, 199, 200 gives 199 then 180.
  @NonNull
  @Override
  public Object getLimitedMessagesBetweenDesc(@NonNull final String hostChatRoomId,
      final long beforeCreatedAt, final long afterCreatedAt, final int limit,
      @NonNull final Continuation<? super List<ArtiMessageEntity>> $completion) {
    // Rows with equal createdAt come back in no defined order, because nothing else is in the
    // ORDER BY.
    final String _sql = "SELECT * FROM arti_message WHERE hostChatRoomId = ? AND createdAt > ? AND createdAt < ? ORDER BY createdAt DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    // The bind order differs from the parameter order. Slot 2 is the lower bound "createdAt > ?"
    // and takes afterCreatedAt, and slot 3 is the upper bound and takes beforeCreatedAt. Swapping
    // them inverts the window, and any ordinary range then matches nothing.
    _statement.bindLong(_argIndex, afterCreatedAt);
    _argIndex = 3;
    _statement.bindLong(_argIndex, beforeCreatedAt);
    _argIndex = 4;
    // limit is bound as a long. SQLite reads a negative LIMIT as no limit at all and a LIMIT of 0
    // as an empty result.
    _statement.bindLong(_argIndex, limit);
    // Lets cancellation of the calling coroutine abort the SQLite query while it is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened around the read. That is enough here because the read
    // is one SELECT statement.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArtiMessageEntity>>() {
      @Override
      @NonNull
      public List<ArtiMessageEntity> call() throws Exception {
        // SELECT * is mapped by column name below, not by position, so the column order of the
        // table does not matter.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is absent. Renaming or dropping an entity column
          // without updating these names therefore fails on the first query instead of reading the
          // wrong data.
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
          // The mention's emoticon columns carry the mentioned_ prefix so they do not collide with
          // the message's own unprefixed emoticon columns.
          final int _cursorIndexOfEmoticonItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonItemId");
          final int _cursorIndexOfEmoticonPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          // These _1 indexes belong to the message's own emoticon, not the one nested inside the
          // mention.
          final int _cursorIndexOfEmoticonItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
          // Presized to the row count, which the LIMIT caps whenever limit is not negative.
          final List<ArtiMessageEntity> _result = new ArrayList<ArtiMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArtiMessageEntity _item;
            final String _tmpId;
            // id, hostChatRoomId and userId are read with no null check, so these columns are
            // expected to be NOT NULL. The same holds for createdAt, runningTime and both
            // supportMessageVersion columns.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpHostChatRoomId;
            _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserType;
            // Nullable column: SQL NULL becomes Java null rather than an empty string.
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
            // A boxed Long keeps a NULL column distinct from a stored 0.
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
            // hasNick has three states. NULL gives null, 0 gives false, and any other integer
            // gives true, so 1 and 2 both give true.
            _tmpHasNick = _tmp == null ? null : _tmp != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mention is rebuilt only when at least one of its twelve columns is non-null,
            // counting the five mentioned_ emoticon columns. When all twelve are NULL the entity
            // gets a null mention instead of an object full of nulls. A row whose mention holds
            // only emoticon data still yields a mention, with a null message id and null content.
            if (!(_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId) && _cursor.isNull(_cursorIndexOfMentionedContent) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedReportedAt) && _cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl))) {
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
              // The same all-NULL test applies to the nested emoticon. Once any of its columns is
              // set, itemId, packId, isAnimated and imageUrl are read without null checks, so they
              // are expected to be written together. Only the thumbnail URL may be NULL on its
              // own.
              if (!(_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl))) {
                final String _tmpItemId;
                _tmpItemId = _cursor.getString(_cursorIndexOfEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
                // Stored as an integer, and any non-zero value counts as animated.
                _tmpIsAnimated = _tmp_1 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
                }
                _tmpEmoticonItem = new EmbeddedEmoticonItem(_tmpItemId,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              } else {
                _tmpEmoticonItem = null;
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpMessageId,_tmpUserId_1,_tmpContent_1,_tmpTranslationCode,_tmpTranslatedMessage,_tmpDeletedAt_1,_tmpReportedAt,_tmpEmoticonItem);
            } else {
              _tmpMentionedMessage = null;
            }
            final EmbeddedEmoticonItem _tmpEmoticonItem_1;
            // The message's own emoticon follows the same rule. It is null when all five columns
            // are NULL, and otherwise only its thumbnail URL may be null.
            if (!(_cursor.isNull(_cursorIndexOfEmoticonItemId_1) && _cursor.isNull(_cursorIndexOfEmoticonPackId_1) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated_1) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl_1) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl_1))) {
              final String _tmpItemId_1;
              _tmpItemId_1 = _cursor.getString(_cursorIndexOfEmoticonItemId_1);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId_1);
              final boolean _tmpIsAnimated_1;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated_1);
              _tmpIsAnimated_1 = _tmp_2 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfEmoticonImageUrl_1);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl_1)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl_1);
              }
              _tmpEmoticonItem_1 = new EmbeddedEmoticonItem(_tmpItemId_1,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            } else {
              _tmpEmoticonItem_1 = null;
            }
            // Arguments are positional and must follow the ArtiMessageEntity constructor order.
            // Many neighbours share a type (String, long, Long), so a swapped pair still compiles
            // but fills the wrong fields.
            _item = new ArtiMessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpCode,_tmpRunningTime,_tmpExistReplyAt,_tmpHasNick,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticonItem_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when mapping a row throws, so the cursor is always closed and the statement
          // always goes back to Room's pool. The statement is released only here, after the query
          // has used it.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspends and returns up to limit of the newest messages in one room, with no time bounds.
  // Ordering, tie behaviour and row mapping are the same as in the ranged query.
  @NonNull
  @Override
  public Object getLimitedMessagesDesc(@NonNull final String hostChatRoomId, final int limit,
      @NonNull final Continuation<? super List<ArtiMessageEntity>> $completion) {
    final String _sql = "SELECT * FROM arti_message WHERE hostChatRoomId = ? ORDER BY createdAt DESC LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    // Same LIMIT rule as the ranged query: a negative value returns every row of the room, and 0
    // returns none.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArtiMessageEntity>>() {
      @Override
      @NonNull
      public List<ArtiMessageEntity> call() throws Exception {
        // The mapping below repeats the ranged query line for line. Any change to the entity's
        // columns or constructor has to be made in both methods.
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
          final int _cursorIndexOfEmoticonIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mentioned_emoticonThumbnailUrl");
          final int _cursorIndexOfEmoticonItemId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonItemId");
          final int _cursorIndexOfEmoticonPackId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonPackId");
          final int _cursorIndexOfEmoticonIsAnimated_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonIsAnimated");
          final int _cursorIndexOfEmoticonImageUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonImageUrl");
          final int _cursorIndexOfEmoticonThumbnailUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticonThumbnailUrl");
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
            if (!(_cursor.isNull(_cursorIndexOfMentionedMessageId) && _cursor.isNull(_cursorIndexOfMentionedUserId) && _cursor.isNull(_cursorIndexOfMentionedContent) && _cursor.isNull(_cursorIndexOfMentionedTranslationCode) && _cursor.isNull(_cursorIndexOfMentionedTranslatedMessage) && _cursor.isNull(_cursorIndexOfMentionedDeletedAt) && _cursor.isNull(_cursorIndexOfMentionedReportedAt) && _cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl))) {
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
              if (!(_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl))) {
                final String _tmpItemId;
                _tmpItemId = _cursor.getString(_cursorIndexOfEmoticonItemId);
                final String _tmpPackId;
                _tmpPackId = _cursor.getString(_cursorIndexOfEmoticonPackId);
                final boolean _tmpIsAnimated;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
                _tmpIsAnimated = _tmp_1 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfEmoticonImageUrl);
                final String _tmpThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
                } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl);
                }
                _tmpEmoticonItem = new EmbeddedEmoticonItem(_tmpItemId,_tmpPackId,_tmpIsAnimated,_tmpImageUrl,_tmpThumbnailUrl);
              } else {
                _tmpEmoticonItem = null;
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpMessageId,_tmpUserId_1,_tmpContent_1,_tmpTranslationCode,_tmpTranslatedMessage,_tmpDeletedAt_1,_tmpReportedAt,_tmpEmoticonItem);
            } else {
              _tmpMentionedMessage = null;
            }
            final EmbeddedEmoticonItem _tmpEmoticonItem_1;
            if (!(_cursor.isNull(_cursorIndexOfEmoticonItemId_1) && _cursor.isNull(_cursorIndexOfEmoticonPackId_1) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated_1) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl_1) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl_1))) {
              final String _tmpItemId_1;
              _tmpItemId_1 = _cursor.getString(_cursorIndexOfEmoticonItemId_1);
              final String _tmpPackId_1;
              _tmpPackId_1 = _cursor.getString(_cursorIndexOfEmoticonPackId_1);
              final boolean _tmpIsAnimated_1;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated_1);
              _tmpIsAnimated_1 = _tmp_2 != 0;
              final String _tmpImageUrl_1;
              _tmpImageUrl_1 = _cursor.getString(_cursorIndexOfEmoticonImageUrl_1);
              final String _tmpThumbnailUrl_1;
              if (_cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl_1)) {
                _tmpThumbnailUrl_1 = null;
              } else {
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfEmoticonThumbnailUrl_1);
              }
              _tmpEmoticonItem_1 = new EmbeddedEmoticonItem(_tmpItemId_1,_tmpPackId_1,_tmpIsAnimated_1,_tmpImageUrl_1,_tmpThumbnailUrl_1);
            } else {
              _tmpEmoticonItem_1 = null;
            }
            _item = new ArtiMessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpCode,_tmpRunningTime,_tmpExistReplyAt,_tmpHasNick,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticonItem_1);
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
