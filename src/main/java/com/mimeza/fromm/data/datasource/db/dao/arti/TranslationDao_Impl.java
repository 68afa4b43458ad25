/*
 * Saves translated chat messages in the arti_message_translation table and looks them up by id.
 * insertChat writes one row inside a transaction on Room's transaction executor. getTranslation
 * reads one row as a cancellable one-shot query and returns null when nothing matches. The two
 * methods meet only through that table and its id column.
 */
package com.mimeza.fromm.data.datasource.db.dao.arti;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.mimeza.fromm.data.datasource.db.entity.arti.MessageTranslationEntity;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslationDao_Impl implements TranslationDao {
  private final RoomDatabase __db;

  // A single insert adapter, built once in the constructor and reused by every insertChat call.
  private final EntityInsertionAdapter<MessageTranslationEntity> __insertionAdapterOfMessageTranslationEntity;

  public TranslationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageTranslationEntity = new EntityInsertionAdapter<MessageTranslationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: when the new row clashes with a stored one on a unique key, the stored row
        // is replaced and the insert does not fail.
        return "INSERT OR REPLACE INTO `arti_message_translation` (`id`,`translationCode`,`translatedMessage`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageTranslationEntity entity) {
        // All three columns are bound as strings, with no null branch for any of them.
        stmt.bindString(1, entity.getId());
        stmt.bindString(2, entity.getTranslationCode());
        stmt.bindString(3, entity.getTranslatedMessage());
      }
    };
  }

  // setTransactionSuccessful follows the insert, so an exception from the insert leaves the
  // transaction uncommitted when finally ends it.
  @Override
  public Object insertChat(final MessageTranslationEntity translationEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageTranslationEntity.insert(translationEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTranslation(final String id,
      final Continuation<? super MessageTranslationEntity> $completion) {
    // LIMIT 1 reads at most one row, even when more than one matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM arti_message_translation WHERE id = ? LIMIT 1", 1);
    _statement.bindString(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MessageTranslationEntity>() {
      @Override
      public MessageTranslationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // When no row is stored for the id, the suspend caller gets null.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // Columns are looked up by name for this single row, so the table's column order does
          // not matter.
          return new MessageTranslationEntity(
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "translationCode")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "translatedMessage")));
        } finally {
          _cursor.close();
          // Hands the pooled query back whether the read succeeded or threw.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty list: the three string columns need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
