/*
 * Keeps the fan side's downloaded emoticon packs and their items in the Room tables
 * downloaded_emoticon_pack and emoticon_item for FanEmoticonDao. Writes use either upsert adapters
 * or one reused UPDATE for an item's last-used time, each inside its own transaction. An upsert
 * adapter tries the insert and switches to its update when the key clashes. One-shot suspend
 * queries answer the pack check and the item list. The recent-items query instead returns a Flow
 * that reruns whenever emoticon_item changes. bindItem sets the seven item columns in a fixed
 * order, and readItems reads them back by column name.
 */
package com.mimeza.fromm.data.datasource.db.dao.fan;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.mimeza.fromm.data.datasource.db.entity.common.DownloadedEmoticonPackEntity;
import com.mimeza.fromm.data.datasource.db.entity.common.EmoticonItemEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FanEmoticonDao_Impl implements FanEmoticonDao {
  // The database behind every statement and query in this DAO; the adapters are built on it in the
  // constructor.
  private final RoomDatabase __db;

  // Pack upsert: an unseen id is inserted, and a stored id goes to the update instead.
  private final EntityUpsertionAdapter<DownloadedEmoticonPackEntity> __upsertionAdapterOfDownloadedEmoticonPackEntity;

  // Item upsert: an unseen id is inserted with all seven columns, and a stored id has every column
  // replaced by the update. A null lastUsedAt in the entity therefore erases a stored time.
  private final EntityUpsertionAdapter<EmoticonItemEntity> __upsertionAdapterOfEmoticonItemEntity;

  // A single compiled UPDATE shared by all calls; every acquire must be paired with a release,
  // even on failure.
  private final SharedSQLiteStatement __preparedStmtOfUpdateEmoticonItemLastUsedAt;

  // Creates the two upsert adapters and the shared UPDATE once; all methods below use these same
  // instances.
  public FanEmoticonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfDownloadedEmoticonPackEntity = new EntityUpsertionAdapter<DownloadedEmoticonPackEntity>(new EntityInsertionAdapter<DownloadedEmoticonPackEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT INTO `downloaded_emoticon_pack` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadedEmoticonPackEntity entity) {
        // The only placeholder takes the pack id.
        stmt.bindString(1, entity.getId());
      }
    }, new EntityDeletionOrUpdateAdapter<DownloadedEmoticonPackEntity>(__db) {
      @Override
      public String createQuery() {
        // Writes id back with the value it already has, so an upsert of a stored pack changes
        // nothing and does not fail.
        return "UPDATE `downloaded_emoticon_pack` SET `id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadedEmoticonPackEntity entity) {
        // The same id fills both placeholders: as the value set and as the WHERE match.
        stmt.bindString(1, entity.getId());
        stmt.bindString(2, entity.getId());
      }
    });
    this.__upsertionAdapterOfEmoticonItemEntity = new EntityUpsertionAdapter<EmoticonItemEntity>(new EntityInsertionAdapter<EmoticonItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 7 must stay in the order bindItem binds them.
        return "INSERT INTO `emoticon_item` (`id`,`packId`,`isAnimated`,`displayOrder`,`imageFileName`,`thumbnailFileName`,`lastUsedAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmoticonItemEntity entity) {
        bindItem(stmt, entity);
      }
    }, new EntityDeletionOrUpdateAdapter<EmoticonItemEntity>(__db) {
      @Override
      public String createQuery() {
        // bindItem fills placeholders 1 to 7 as it does for the insert. The eighth, in WHERE,
        // repeats the id, so the row is matched by its own id.
        return "UPDATE `emoticon_item` SET `id` = ?,`packId` = ?,`isAnimated` = ?,`displayOrder` = ?,`imageFileName` = ?,`thumbnailFileName` = ?,`lastUsedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmoticonItemEntity entity) {
        bindItem(stmt, entity);
        stmt.bindString(8, entity.getId());
      }
    });
    this.__preparedStmtOfUpdateEmoticonItemLastUsedAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE emoticon_item SET lastUsedAt = ? WHERE id = ?";
      }
    };
  }

  // Fills positions 1 to 7 from one item. isAnimated is bound as 1 for true and 0 for false. A
  // null thumbnailFileName or lastUsedAt is bound as SQL NULL instead of reaching bindString or
  // bindLong.
  private static void bindItem(SupportSQLiteStatement stmt, EmoticonItemEntity entity) {
    stmt.bindString(1, entity.getId());
    stmt.bindString(2, entity.getPackId());
    stmt.bindLong(3, entity.isAnimated() ? 1 : 0);
    stmt.bindLong(4, entity.getDisplayOrder());
    stmt.bindString(5, entity.getImageFileName());
    if (entity.getThumbnailFileName() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, entity.getThumbnailFileName());
    }
    // While lastUsedAt stays NULL, getRecentEmoticonItems skips the item, since that query
    // requires lastUsedAt to be set.
    if (entity.getLastUsedAt() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, entity.getLastUsedAt());
    }
  }

  // Builds one item per cursor row, keeping the cursor's order. Column indexes come from names, so
  // SELECT * works whatever the table's column order, and a missing column throws before the loop
  // starts. The list gets the row count as its capacity, and no rows yields an empty list.
  private static List<EmoticonItemEntity> readItems(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "packId");
    final int _cursorIndexOfIsAnimated = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnimated");
    final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
    final int _cursorIndexOfImageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFileName");
    final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
    final int _cursorIndexOfLastUsedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsedAt");
    final List<EmoticonItemEntity> _result = new ArrayList<EmoticonItemEntity>(_cursor.getCount());
    // A fresh cursor sits before the first row, so each moveToNext lands on the next row, and the
    // loop stops once the rows run out.
    while (_cursor.moveToNext()) {
      // isAnimated is true for any nonzero value, the reverse of the 1/0 bind. thumbnailFileName
      // and lastUsedAt go through isNull first, so a stored NULL becomes null and is not read as a
      // value.
      _result.add(new EmoticonItemEntity(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfPackId),
          _cursor.getInt(_cursorIndexOfIsAnimated) != 0, _cursor.getInt(_cursorIndexOfDisplayOrder),
          _cursor.getString(_cursorIndexOfImageFileName),
          _cursor.isNull(_cursorIndexOfThumbnailFileName) ? null : _cursor.getString(_cursorIndexOfThumbnailFileName),
          _cursor.isNull(_cursorIndexOfLastUsedAt) ? null : _cursor.getLong(_cursorIndexOfLastUsedAt)));
    }
    return _result;
  }

  // Passing true sends the callable to Room's transaction executor. The commit mark is set only
  // after upsert returns, so when it throws, endTransaction runs in finally and nothing is
  // committed.
  @Override
  public Object upsertDownloadedEmoticonPack(final DownloadedEmoticonPackEntity packEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfDownloadedEmoticonPackEntity.upsert(packEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // One transaction covers the whole list, so a failure on any item commits none of them. For
  // example, "x" new and "y" stored give an insert of "x" and an update of "y", committed
  // together.
  @Override
  public Object upsertEmoticonItems(final List<EmoticonItemEntity> itemEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfEmoticonItemEntity.upsert(itemEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The interface's default body runs inside withTransaction, so all of its writes commit or roll
  // back as one unit.
  @Override
  public Object upsertEmoticon(final DownloadedEmoticonPackEntity pack,
      final List<EmoticonItemEntity> items, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FanEmoticonDao.super.upsertEmoticon(pack, items, __cont), $completion);
  }

  // Stores lastUsedAt for one item id; an unknown id matches no row and nothing fails.
  @Override
  public Object updateEmoticonItemLastUsedAt(final String itemId, final long lastUsedAt,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding happens before the transaction begins. The outer finally hands the statement
        // back even if the update or the transaction throws, so the next call can acquire it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEmoticonItemLastUsedAt.acquire();
        _stmt.bindLong(1, lastUsedAt);
        _stmt.bindString(2, itemId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateEmoticonItemLastUsedAt.release(_stmt);
        }
      }
    }, $completion);
  }

  // The EXISTS query always returns a single row holding 0 or 1, so the method is true only if a
  // pack row with this id exists. Cancelling the calling coroutine can stop the query through the
  // signal.
  @Override
  public Object isEmoticonDownloaded(final String id, final Continuation<? super Boolean> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM downloaded_emoticon_pack WHERE id = ?)", 1);
    _statement.bindString(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Checking moveToFirst first means a cursor with no row yields false rather than failing
          // on getInt.
          return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
        } finally {
          _cursor.close();
          // The pooled query is handed back in finally, on success and on error alike.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getEmoticonItems(final String packId,
      final Continuation<? super List<EmoticonItemEntity>> $completion) {
    // Items come back highest displayOrder first: orders 5, 7 and 6 come back as 7, 6, 5. A pack
    // with no items yields an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM emoticon_item WHERE packId = ? ORDER BY displayOrder DESC", 1);
    _statement.bindString(1, packId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EmoticonItemEntity>>() {
      @Override
      public List<EmoticonItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readItems(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits up to limit items from the given packs that have been used, newest lastUsedAt first.
  // With packIds ["a","b","c"] and limit 4, the SQL gets "IN (?,?,?)" plus "LIMIT ?", with a, b, c
  // at 1 to 3 and 4 at index 4.
  @Override
  public Flow<List<EmoticonItemEntity>> getRecentEmoticonItems(final List<String> packIds, final int limit) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("SELECT * FROM emoticon_item WHERE packId IN (");
    final int _inputSize = packIds.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(") AND lastUsedAt IS NOT NULL ORDER BY lastUsedAt DESC LIMIT ?");
    // The argument count 1 + size has to equal the placeholders just appended, or binding the
    // limit would fall outside the statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sb.toString(), 1 + _inputSize);
    int _argIndex = 1;
    for (String _item : packIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    _statement.bindLong(_argIndex, limit);
    // Any write that invalidates emoticon_item reruns the query and emits a new list; writes to
    // downloaded_emoticon_pack alone emit nothing.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"emoticon_item"}, new Callable<List<EmoticonItemEntity>>() {
      @Override
      public List<EmoticonItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readItems(_cursor);
        } finally {
          // Only the cursor is closed after each run; the statement stays bound because later
          // reruns execute it again.
          _cursor.close();
        }
      }

      // Release waits until this callable is finalized, because the flow may need the statement on
      // every rerun until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty list: strings, numbers and a boolean need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
