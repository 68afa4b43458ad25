/*
 * Reads and writes chat_room rows through Room on a shared RoomDatabase. Inserts go through an
 * insertion adapter that ignores conflicts, and each of the three updates reuses one prepared
 * statement that is acquired, bound, run inside a transaction and released. Reads map cursor
 * columns into ArtiChatRoomEntity by name. Every method except hasMissingLastJoinedAt blocks its
 * caller; that one runs its query through CoroutinesRoom and hands the result back through the
 * continuation.
 */
package com.mimeza.fromm.data.datasource.db.dao.arti;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.mimeza.fromm.data.datasource.db.entity.arti.ArtiChatRoomEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArtiChatRoomDao_Impl implements ArtiChatRoomDao {
  private final RoomDatabase __db;

  // Binds an entity's five fields to an INSERT OR IGNORE, so a row that would break a constraint
  // is skipped and the stored row is left as it was.
  private final EntityInsertionAdapter<ArtiChatRoomEntity> __insertionAdapterOfArtiChatRoomEntity;

  // Each SharedSQLiteStatement compiles its UPDATE once and hands it out through acquire, and each
  // acquire must be matched by a release so the statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTranslationSettings;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastJoinedAt;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastDeletedCheckedAt;

  public ArtiChatRoomDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArtiChatRoomEntity = new EntityInsertionAdapter<ArtiChatRoomEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `chat_room` (`hostChatRoomId`,`lastJoinedAt`,`lastDeletedCheckedAt`,`isTranslationEnabled`,`translationLanguageCode`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ArtiChatRoomEntity entity) {
        statement.bindString(1, entity.getHostChatRoomId());
        statement.bindLong(2, entity.getLastJoinedAt());
        statement.bindLong(3, entity.getLastDeletedCheckedAt());
        // Booleans are stored as INTEGER 1 or 0, and getChatRoomEntity reads any nonzero value
        // back as true.
        final int _tmp = entity.isTranslationEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindString(5, entity.getTranslationLanguageCode());
      }
    };
    this.__preparedStmtOfUpdateTranslationSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chat_room SET isTranslationEnabled = ?, translationLanguageCode = ? WHERE hostChatRoomId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastJoinedAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chat_room SET lastJoinedAt = ? WHERE hostChatRoomId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastDeletedCheckedAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chat_room SET lastDeletedCheckedAt = ? WHERE hostChatRoomId = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<ArtiChatRoomEntity> getChatRoomEntity(final String chatRoomId) {
    // Returns every row whose hostChatRoomId equals the argument, as a list that is empty when
    // none match.
    final String _sql = "SELECT * FROM chat_room WHERE hostChatRoomId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, chatRoomId);
    // Room rejects this blocking call while a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfHostChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostChatRoomId");
      final int _cursorIndexOfLastJoinedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastJoinedAt");
      final int _cursorIndexOfLastDeletedCheckedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDeletedCheckedAt");
      final int _cursorIndexOfIsTranslationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTranslationEnabled");
      final int _cursorIndexOfTranslationLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "translationLanguageCode");
      final List<ArtiChatRoomEntity> _result = new ArrayList<ArtiChatRoomEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpHostChatRoomId;
        _tmpHostChatRoomId = _cursor.getString(_cursorIndexOfHostChatRoomId);
        final long _tmpLastJoinedAt;
        _tmpLastJoinedAt = _cursor.getLong(_cursorIndexOfLastJoinedAt);
        final long _tmpLastDeletedCheckedAt;
        _tmpLastDeletedCheckedAt = _cursor.getLong(_cursorIndexOfLastDeletedCheckedAt);
        final boolean _tmpIsTranslationEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTranslationEnabled);
        _tmpIsTranslationEnabled = _tmp != 0;
        final String _tmpTranslationLanguageCode;
        _tmpTranslationLanguageCode = _cursor.getString(_cursorIndexOfTranslationLanguageCode);
        _result.add(new ArtiChatRoomEntity(_tmpHostChatRoomId,_tmpLastJoinedAt,_tmpLastDeletedCheckedAt,_tmpIsTranslationEnabled,_tmpTranslationLanguageCode));
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns both even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object hasMissingLastJoinedAt(final Continuation<? super Boolean> continuation) {
    // Yields 1 when any row has lastJoinedAt 0 or the table has no rows, and 0 otherwise. For
    // example, rows holding 5 and 0 give 1, rows holding 5 and 8 give 0, and an empty table gives
    // 1.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM chat_room WHERE lastJoinedAt = 0) OR NOT EXISTS(SELECT 1 FROM chat_room)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened. The Object returned is either the Boolean or the
    // coroutine suspension marker, and in the second case the result arrives through the
    // continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // A SELECT of a single expression always yields one row, so the false branch only guards
          // against an empty cursor.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0) != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released inside call because the query runs only when the callable
          // does.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public void insertChatRoomEntity(final ArtiChatRoomEntity entity) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction: setTransactionSuccessful marks it for commit and
    // endTransaction commits it, or rolls it back if insert threw first.
    __db.beginTransaction();
    try {
      __insertionAdapterOfArtiChatRoomEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets lastDeletedCheckedAt for one room, binding in placeholder order with the timestamp at 1
  // and the id at 2. A room id with no row updates nothing and raises no error, since the
  // affected-row count is dropped.
  @Override
  public void updateLastDeletedCheckedAt(final String chatRoomId,
      final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastDeletedCheckedAt.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _stmt.bindString(_argIndex, chatRoomId);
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

  // Same shape as updateLastDeletedCheckedAt but writes lastJoinedAt, the column that
  // hasMissingLastJoinedAt compares against 0.
  @Override
  public void updateLastJoinedAt(final String chatRoomId, final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastJoinedAt.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _stmt.bindString(_argIndex, chatRoomId);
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

  // Parameters arrive as id, language and flag but are bound in SQL order: the flag at 1 as 1 or
  // 0, the language at 2 and the id at 3.
  @Override
  public void updateTranslationSettings(final String chatRoomId,
      final String languageCode, final boolean isEnabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTranslationSettings.acquire();
    int _argIndex = 1;
    final int _tmp = isEnabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindString(_argIndex, languageCode);
    _argIndex = 3;
    _stmt.bindString(_argIndex, chatRoomId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release in the outer finally runs whether or not the update or its transaction fails.
      __preparedStmtOfUpdateTranslationSettings.release(_stmt);
    }
  }
}
