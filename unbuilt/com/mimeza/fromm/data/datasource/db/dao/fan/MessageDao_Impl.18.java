package com.mimeza.fromm.data.datasource.db.dao.fan;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedEmoticonItem;
import com.mimeza.fromm.data.datasource.db.entity.common.EmbeddedMentionedMessage;
import com.mimeza.fromm.data.datasource.db.entity.fan.MessageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the message table. Suspending methods run through CoroutinesRoom, while the
 * three update methods without a Continuation block the caller's thread.
 */
public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  /**
   * Each shared statement is compiled once and reused. Every acquire must be paired with a
   * release, which the update methods do in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTranslatedChatMessage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTranslatedMentionMessage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageHidden;

  @Override
  public Object getTranslatableArtiMessages(String hostChatRoomId, String excludeTranslationCode,
      long sinceTime, int limit, Continuation<? super List<MessageEntity>> $completion) {
    // Selects text messages in one room from the listed star-side user types that are not hidden.
    // A deletedAt of NULL or 0 both count as not deleted. A row needs non-empty content or
    // non-empty mentionedContent, a createdAt at or after sinceTime (inclusive), and a
    // translationCode other than excludeTranslationCode. A row whose translationCode is NULL fails
    // the != test in SQL and is not returned. At most limit rows are taken from the oldest end.
    final String _sql = "\n"
            + "    SELECT * FROM message\n"
            + "    WHERE hostChatRoomId = ?\n"
            + "    AND userType IN ('star', 'star_welcome', 'bot', 'star_only')\n"
            + "    AND (deletedAt IS NULL OR deletedAt = 0)\n"
            + "    AND type = 'text'\n"
            + "    AND hidden = 0\n"
            + "    AND (\n"
            + "        (content IS NOT NULL AND content != '') OR (mentionedContent IS NOT NULL AND mentionedContent != '')\n"
            + "    )\n"
            + "    AND createdAt >= ?\n"
            + "    AND translationCode != ?\n"
            + "    ORDER BY createdAt ASC\n"
            + "    LIMIT ?\n"
            + "    ";
    // The argument count 4 must equal the number of ? placeholders. The query object goes back to
    // the pool in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Binding order is hostChatRoomId, sinceTime, excludeTranslationCode, limit. It must match the
    // order of the ? marks in the SQL: room, createdAt, translationCode, then LIMIT.
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sinceTime);
    _argIndex = 3;
    _statement.bindString(_argIndex, excludeTranslationCode);
    _argIndex = 4;
    // A limit of 0 gives an empty list. A negative limit removes the cap in SQLite.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(MessageDao_Impl.getDb(MessageDao_Impl.this), _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if a name is absent, so a renamed or dropped column in the table must be
          // changed here too.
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
          // Capacity is preset to the row count, so the list does not regrow while filling.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageEntity _item;
            final String _tmpId;
            // id, hostChatRoomId and userId are read without a null check. The same holds for
            // createdAt, runningTime, translationCode and translatedMessage below.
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
            // hasNick and isBestFriend are tri-state. NULL stays null, 0 is false and any other
            // integer is true, e.g. 2 reads as true.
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
            // hidden is a plain boolean where any nonzero value means hidden. This matches the
            // query's hidden = 0 filter, so rows returned by that query always map to false.
            _tmpHidden = _tmp_2 != 0;
            final long _tmpSupportMessageVersion;
            _tmpSupportMessageVersion = _cursor.getLong(_cursorIndexOfSupportMessageVersion);
            final long _tmpSupportMessageVersionWhenSaved;
            _tmpSupportMessageVersionWhenSaved = _cursor.getLong(_cursorIndexOfSupportMessageVersionWhenSaved);
            final EmbeddedMentionedMessage _tmpMentionedMessage;
            // The mentioned message is null only when all twelve of its columns are NULL,
            // including the nested emoticon ones. If any one of them is set, an object is built
            // and the remaining fields stay null.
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
              final EmbeddedEmoticonItem _tmpMentioned_emoticonItem;
              // Same rule for the nested emoticon: all five columns NULL gives null. Otherwise
              // itemId, packId and imageUrl are read with no null check, and only thumbnailUrl may
              // be null.
              if (_cursor.isNull(_cursorIndexOfMentionedEmoticonItemId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonPackId) && _cursor.isNull(_cursorIndexOfMentionedEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfMentionedEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                _tmpMentioned_emoticonItem = null;
              } else {
                final String _tmpMentioned_emoticonItemId;
                _tmpMentioned_emoticonItemId = _cursor.getString(_cursorIndexOfMentionedEmoticonItemId);
                final String _tmpMentioned_emoticonPackId;
                _tmpMentioned_emoticonPackId = _cursor.getString(_cursorIndexOfMentionedEmoticonPackId);
                final boolean _tmpMentioned_emoticonIsAnimated;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMentionedEmoticonIsAnimated);
                _tmpMentioned_emoticonIsAnimated = _tmp_3 != 0;
                final String _tmpMentioned_emoticonImageUrl;
                _tmpMentioned_emoticonImageUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonImageUrl);
                final String _tmpMentioned_emoticonThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfMentionedEmoticonThumbnailUrl)) {
                  _tmpMentioned_emoticonThumbnailUrl = null;
                } else {
                  _tmpMentioned_emoticonThumbnailUrl = _cursor.getString(_cursorIndexOfMentionedEmoticonThumbnailUrl);
                }
                _tmpMentioned_emoticonItem = new EmbeddedEmoticonItem(_tmpMentioned_emoticonItemId,_tmpMentioned_emoticonPackId,_tmpMentioned_emoticonIsAnimated,_tmpMentioned_emoticonImageUrl,_tmpMentioned_emoticonThumbnailUrl);
              }
              _tmpMentionedMessage = new EmbeddedMentionedMessage(_tmpMentionedMessageId,_tmpMentionedUserId,_tmpMentionedContent,_tmpMentionedTranslationCode,_tmpMentionedTranslatedMessage,_tmpMentionedDeletedAt,_tmpMentionedReportedAt,_tmpMentioned_emoticonItem);
            }
            final EmbeddedEmoticonItem _tmpEmoticonItem;
            // The message's own emoticon follows the same all-NULL rule over its five unprefixed
            // columns.
            if (_cursor.isNull(_cursorIndexOfEmoticonItemId) && _cursor.isNull(_cursorIndexOfEmoticonPackId) && _cursor.isNull(_cursorIndexOfEmoticonIsAnimated) && _cursor.isNull(_cursorIndexOfEmoticonImageUrl) && _cursor.isNull(_cursorIndexOfEmoticonThumbnailUrl)) {
              _tmpEmoticonItem = null;
            } else {
              final String _tmpEmoticonItemId;
              _tmpEmoticonItemId = _cursor.getString(_cursorIndexOfEmoticonItemId);
              final String _tmpEmoticonPackId;
              _tmpEmoticonPackId = _cursor.getString(_cursorIndexOfEmoticonPackId);
              final boolean _tmpEmoticonIsAnimated;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfEmoticonIsAnimated);
              _tmpEmoticonIsAnimated = _tmp_4 != 0;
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
            _item = new MessageEntity(_tmpId,_tmpHostChatRoomId,_tmpUserId,_tmpUserType,_tmpCreatedAt,_tmpType,_tmpContent,_tmpThumbnail,_tmpDeletedAt,_tmpStarChatId,_tmpCode,_tmpRunningTime,_tmpTranslationCode,_tmpTranslatedMessage,_tmpHasNick,_tmpIsBestFriend,_tmpHidden,_tmpSupportMessageVersion,_tmpSupportMessageVersionWhenSaved,_tmpMentionedMessage,_tmpEmoticonItem);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrIgnoreMessages(final List<MessageEntity> messages,
      Continuation<? super Unit> $completion) {
    // true runs the block in a transaction context, and the explicit begin/end below wraps the
    // whole list.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All rows of the list are inserted in one transaction. If insert throws, endTransaction
        // runs without setTransactionSuccessful and every row of this call is rolled back.
        MessageDao_Impl.getDb(MessageDao_Impl.this).beginTransaction();
        try {
          // Ignore-on-conflict and replace-on-conflict differ only by adapter. This method uses
          // getSecondMessageInsertionAdapter, the one below uses getMessageInsertionAdapter.
          MessageDao_Impl.getSecondMessageInsertionAdapter(MessageDao_Impl.this).insert(messages);
          MessageDao_Impl.getDb(MessageDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          MessageDao_Impl.getDb(MessageDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrReplaceMessages(final List<MessageEntity> messages,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same all-or-nothing transaction as the ignore variant. An empty list commits with no
        // rows written.
        MessageDao_Impl.getDb(MessageDao_Impl.this).beginTransaction();
        try {
          MessageDao_Impl.getMessageInsertionAdapter(MessageDao_Impl.this).insert(messages);
          MessageDao_Impl.getDb(MessageDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          MessageDao_Impl.getDb(MessageDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDeletedMessage(final Long deletedAt, final String hostChatRoomId,
      final String messageId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = MessageDao_Impl.getUpdateDeletedMessageStatement(MessageDao_Impl.this).acquire();
        int _argIndex = 1;
        // A null deletedAt is bound as SQL NULL rather than a number.
        if (deletedAt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, deletedAt);
        }
        _argIndex = 2;
        // The binding order deletedAt, hostChatRoomId, messageId follows the statement's
        // placeholders.
        _stmt.bindString(_argIndex, hostChatRoomId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, messageId);
        try {
          MessageDao_Impl.getDb(MessageDao_Impl.this).beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            MessageDao_Impl.getDb(MessageDao_Impl.this).setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            MessageDao_Impl.getDb(MessageDao_Impl.this).endTransaction();
          }
        } finally {
          // The shared statement is released only after the transaction has ended, so it is handed
          // out again only once this write has finished or rolled back.
          MessageDao_Impl.getUpdateDeletedMessageStatement(MessageDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void updateMessageHidden(final String messageId, final String hostChatRoomId) {
    // This is a blocking method. The assertion throws when it is called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageHidden.acquire();
    int _argIndex = 1;
    // hostChatRoomId is bound before messageId, the reverse of the parameter list, because binding
    // follows the placeholder order of the statement.
    _stmt.bindString(_argIndex, hostChatRoomId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, messageId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release sits in the outer finally, so the shared statement is returned even if begin,
      // execute or commit throws.
      __preparedStmtOfUpdateMessageHidden.release(_stmt);
    }
  }

  @Override
  public Object updateMessages(final List<MessageEntity> messages,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        MessageDao_Impl.getDb(MessageDao_Impl.this).beginTransaction();
        try {
          // handleMultiple applies every entity's update in one transaction. An exception part way
          // rolls back the updates already applied in this call.
          MessageDao_Impl.getMessageUpdateAdapter(MessageDao_Impl.this).handleMultiple(messages);
          MessageDao_Impl.getDb(MessageDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          MessageDao_Impl.getDb(MessageDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void updateTranslatedChatMessage(final String messageId,
      final String translatedMessage, final String translationCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTranslatedChatMessage.acquire();
    int _argIndex = 1;
    // The binding order translatedMessage, translationCode, messageId follows the statement's
    // placeholders, not the parameter list.
    _stmt.bindString(_argIndex, translatedMessage);
    _argIndex = 2;
    _stmt.bindString(_argIndex, translationCode);
    _argIndex = 3;
    _stmt.bindString(_argIndex, messageId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTranslatedChatMessage.release(_stmt);
    }
  }

  @Override
  public void updateTranslatedMentionMessage(final String messageId,
      final String translatedMessage, final String translationCode,
      final String originalMentionedContent) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTranslatedMentionMessage.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, translatedMessage);
    _argIndex = 2;
    _stmt.bindString(_argIndex, translationCode);
    _argIndex = 3;
    _stmt.bindString(_argIndex, originalMentionedContent);
    _argIndex = 4;
    // translatedMessage is bound twice, at positions one and four, because the update statement
    // uses it at two placeholders. Bindings follow the placeholder order in the statement, not the
    // parameter order, so edits to its SQL must be mirrored here.
    _stmt.bindString(_argIndex, translatedMessage);
    _argIndex = 5;
    _stmt.bindString(_argIndex, messageId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTranslatedMentionMessage.release(_stmt);
    }
  }
}
