/*
 * Persists per-room settings for fan chat rooms in the chat_room table, with each row keyed for
 * lookup by hostChatRoomId. Writes go through a shared insert adapter or one reusable prepared
 * UPDATE/DELETE statement per field. Each write binds its parameters, then runs inside its own
 * database transaction. Reads map cursor columns back into FanChatRoomEntity objects. A
 * coroutine-based check reports whether any room lacks a join time.
 */
package com.mimeza.fromm.data.datasource.db.dao.fan;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mimeza.fromm.data.datasource.db.entity.fan.FanChatRoomEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements FanChatRoomDao over a RoomDatabase; every blocking method runs on the caller's
 * thread, while hasMissingLastJoinedAt suspends.
 */
public final class FanChatRoomDao_Impl implements FanChatRoomDao {
  /**
   * Database shared by all statements below; it owns the transactions and the connection they run
   * on.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole entity as one row; its INSERT OR IGNORE makes a row that breaks a key or
   * constraint get skipped without error, so an existing room's settings are kept rather than
   * overwritten.
   */
  private final EntityInsertionAdapter<FanChatRoomEntity> __insertionAdapterOfFanChatRoomEntity;

  /**
   * Each SharedSQLiteStatement compiles its SQL once and is handed out by acquire() and returned
   * by release(), so every caller must release it in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTranslationSettings;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastJoinedAt;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastDeletedCheckedAt;

  private final SharedSQLiteStatement __preparedStmtOfUpdateShowOnlyMyMention;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBackgroundImagePath;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChatRoom;

  public FanChatRoomDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFanChatRoomEntity = new EntityInsertionAdapter<FanChatRoomEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order here must match the bind indices 1 to 7 in bind() below; reordering
        // one without the other writes values into the wrong columns.
        return "INSERT OR IGNORE INTO `chat_room` (`hostChatRoomId`,`lastJoinedAt`,`lastDeletedCheckedAt`,`isTranslationEnabled`,`translationLanguageCode`,`showOnlyMyMention`,`backgroundImagePath`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FanChatRoomEntity entity) {
        statement.bindString(1, entity.getHostChatRoomId());
        statement.bindLong(2, entity.getLastJoinedAt());
        statement.bindLong(3, entity.getLastDeletedCheckedAt());
        // Booleans are stored as integers 1 or 0; getChatRoomEntity turns them back with a nonzero
        // test.
        final int _tmp = entity.isTranslationEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindString(5, entity.getTranslationLanguageCode());
        final int _tmp_1 = entity.getShowOnlyMyMention() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        // backgroundImagePath is the only nullable column, so null is written as SQL NULL instead
        // of calling bindString.
        if (entity.getBackgroundImagePath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBackgroundImagePath());
        }
      }
    };
    this.__preparedStmtOfUpdateTranslationSettings = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameters are enabled flag, language code, then room id, which differs from the Java
        // argument order of updateTranslationSettings.
        final String _query = "UPDATE chat_room SET isTranslationEnabled = ?, translationLanguageCode = ? WHERE hostChatRoomId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastJoinedAt = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE chat_room SET lastJoinedAt = ? WHERE hostChatRoomId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastDeletedCheckedAt = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE chat_room SET lastDeletedCheckedAt = ? WHERE hostChatRoomId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateShowOnlyMyMention = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE chat_room SET showOnlyMyMention = ? WHERE hostChatRoomId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBackgroundImagePath = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE chat_room SET backgroundImagePath = ? WHERE hostChatRoomId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChatRoom = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM chat_room WHERE hostChatRoomId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertChatRoomEntity(final FanChatRoomEntity entity) {
    // Throws if called while a suspending transaction is open, because this blocking call would
    // not join that transaction.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFanChatRoomEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTranslationSettings(final String hostChatRoomId, final String languageCode,
      final boolean isEnabled) {
    __db.assertNotSuspendingTransaction();
    // Release sits in the outer finally so the shared statement is returned even when the update
    // or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTranslationSettings.acquire();
    int _argIndex = 1;
    // For example, isEnabled true binds 1 and false binds 0.
    final int _tmp = isEnabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindString(_argIndex, languageCode);
    _argIndex = 3;
    // The room id is bound last to fill the WHERE placeholder, although it is the first method
    // argument.
    _stmt.bindString(_argIndex, hostChatRoomId);
    try {
      __db.beginTransaction();
      try {
        // An id with no matching row updates zero rows and raises no error; the affected count is
        // discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTranslationSettings.release(_stmt);
    }
  }

  @Override
  public void updateLastJoinedAt(final String hostChatRoomId, final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastJoinedAt.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _stmt.bindString(_argIndex, hostChatRoomId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLastJoinedAt.release(_stmt);
    }
  }

  @Override
  public void updateLastDeletedCheckedAt(final String hostChatRoomId, final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastDeletedCheckedAt.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _stmt.bindString(_argIndex, hostChatRoomId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLastDeletedCheckedAt.release(_stmt);
    }
  }

  @Override
  public void updateShowOnlyMyMention(final String hostChatRoomId, final boolean showOnly) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShowOnlyMyMention.acquire();
    int _argIndex = 1;
    final int _tmp = showOnly ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindString(_argIndex, hostChatRoomId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateShowOnlyMyMention.release(_stmt);
    }
  }

  @Override
  public void updateBackgroundImagePath(final String hostChatRoomId, final String imagePath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBackgroundImagePath.acquire();
    int _argIndex = 1;
    // Passing null clears the stored path to SQL NULL, which reads back as null in
    // getChatRoomEntity.
    if (imagePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imagePath);
    }
    _argIndex = 2;
    _stmt.bindString(_argIndex, hostChatRoomId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateBackgroundImagePath.release(_stmt);
    }
  }

  @Override
  public void deleteChatRoom(final String hostChatRoomId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatRoom.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, hostChatRoomId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteChatRoom.release(_stmt);
    }
  }

  @Override
  public List<FanChatRoomEntity> getChatRoomEntity(final String hostChatRoomId) {
    // Returns a list rather than a single entity; it is empty when no row matches.
    final String _sql = "SELECT * FROM chat_room WHERE hostChatRoomId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, hostChatRoomId);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread with no cancellation signal, so callers should stay
    // off the main thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once before the loop; a missing column throws instead
      // of reading wrong data.
      final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
      final int _cursorIndexOfLastJoinedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastJoinedAt");
      final int _cursorIndexOfLastDeletedCheckedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDeletedCheckedAt");
      final int _cursorIndexOfIsTranslationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTranslationEnabled");
      final int _cursorIndexOfTranslationLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "translationLanguageCode");
      final int _cursorIndexOfShowOnlyMyMention = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnlyMyMention");
      final int _cursorIndexOfBackgroundImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImagePath");
      // Sized from the cursor's row count so that adding the rows does not force the list to grow.
      final List<FanChatRoomEntity> _result = new ArrayList<FanChatRoomEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FanChatRoomEntity _item;
        final String _tmpHostChatRoomId;
        _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
        final long _tmpLastJoinedAt;
        _tmpLastJoinedAt = _cursor.getLong(_cursorIndexOfLastJoinedAt);
        final long _tmpLastDeletedCheckedAt;
        _tmpLastDeletedCheckedAt = _cursor.getLong(_cursorIndexOfLastDeletedCheckedAt);
        final boolean _tmpIsTranslationEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTranslationEnabled);
        // Any nonzero integer counts as true, so a stored 2 would also read back as true.
        _tmpIsTranslationEnabled = _tmp != 0;
        final String _tmpTranslationLanguageCode;
        _tmpTranslationLanguageCode = _cursor.getString(_cursorIndexOfTranslationLanguageCode);
        final boolean _tmpShowOnlyMyMention;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowOnlyMyMention);
        _tmpShowOnlyMyMention = _tmp_1 != 0;
        final String _tmpBackgroundImagePath;
        // Checks for NULL first so that a cleared path becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfBackgroundImagePath)) {
          _tmpBackgroundImagePath = null;
        } else {
          _tmpBackgroundImagePath = _cursor.getString(_cursorIndexOfBackgroundImagePath);
        }
        _item = new FanChatRoomEntity(_tmpHostChatRoomId,_tmpLastJoinedAt,_tmpLastDeletedCheckedAt,_tmpIsTranslationEnabled,_tmpTranslationLanguageCode,_tmpShowOnlyMyMention,_tmpBackgroundImagePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object hasMissingLastJoinedAt(final Continuation<? super Boolean> $completion) {
    // True when any room has lastJoinedAt 0 or the table has no rows at all; for example, an empty
    // table makes NOT EXISTS yield 1, so the result is true.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM chat_room WHERE lastJoinedAt = 0) OR NOT EXISTS(SELECT 1 FROM chat_room)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets coroutine cancellation abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // With inTransaction false, the callable runs on Room's query executor, and the Boolean
    // resumes the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Boolean _result;
          // The SELECT of a boolean expression yields exactly one row, so the false branch only
          // guards against an empty cursor.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Column 0 holds the combined EXISTS expression, which SQLite returns as 0 or 1.
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * This DAO uses no type converters; booleans and nullable strings are mapped inline.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
