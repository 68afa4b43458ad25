/*
 * Stores and reads theme records in the `theme` table of a Room database, exposing each operation
 * as a suspending call. The constructor builds a single insertion adapter that holds the
 * insert-or-replace SQL and the rules that copy an entity's 34 properties onto numbered
 * placeholders. Reads acquire a pooled query, run it through CoroutinesRoom, and map cursor
 * columns back to strings, booleans, JSON-backed maps and a list. Booleans are stored as 0/1
 * integers, and maps and the id list are stored as JSON text through MapTypeConverter. Every read
 * closes its cursor and releases its pooled statement in a finally block.
 */
package com.mimeza.fromm.data.datasource.db.dao.fan;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mimeza.fromm.data.datasource.db.converter.MapTypeConverter;
import com.mimeza.fromm.data.datasource.db.entity.fan.ArtiThemeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements ArtiThemeDao on top of one RoomDatabase. Each method hands its body to
 * CoroutinesRoom.execute, so callers suspend while the SQL runs off the calling coroutine.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArtiThemeDao_Impl implements ArtiThemeDao {
  // Shared by every method. It is used to open write transactions in insertTheme and to run the
  // two SELECT queries.
  private final RoomDatabase __db;

  // Created once in the constructor and reused for every insertTheme call. It pairs the INSERT
  // text from createQuery with the bind rules below.
  private final EntityInsertionAdapter<ArtiThemeEntity> __insertionAdapterOfArtiThemeEntity;

  // Only wires the adapter to the given database. No query runs until one of the DAO methods is
  // called.
  public ArtiThemeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArtiThemeEntity = new EntityInsertionAdapter<ArtiThemeEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that breaks a unique or primary key constraint is deleted and the
        // new row takes its place, so saving an existing theme overwrites it instead of failing.
        // The 34 placeholders match the 34 listed columns in order, and bind must use positions 1
        // to 34 in that same order.
        return "INSERT OR REPLACE INTO `theme` (`id`,`iconImageFileName`,`splashImageFileName`,`titleImageDarkFileName`,`titleImageLightFileName`,`iconId`,`adminName`,`profileBackgroundColor`,`profileTextColor`,`splashBackgroundColor`,`recommendGroupOnly`,`messageBackgroundColors`,`messageTextColors`,`sectionTitleOverseas`,`groupIds`,`groupOnly`,`bestFriendOnly`,`timeText`,`dividerText`,`starNickText`,`dividerBackground`,`chatRoomBackground`,`receivedMessageText`,`receivedMessageBackground`,`mentionedMessageText`,`mentionedMessageBackground`,`mentionMessageMoreText`,`translateIcon`,`translateBackground`,`translateToolText`,`artiMentionMessageToMeTitle`,`nameOverseas`,`storeUrl`,`minVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArtiThemeEntity value) {
        // Positions are 1-based. Id, icon file name, icon id and admin name (positions 1, 2, 6 and
        // 7) are bound with no null branch, so the entity must supply values for them.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getIconImageFileName());
        // Nullable text pattern: a null property becomes SQL NULL, and anything else is bound as
        // text. The same pattern is used at positions 4, 5, 8 to 10, 33 and 34.
        if (value.getSplashImageFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSplashImageFileName());
        }
        if (value.getTitleImageDarkFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitleImageDarkFileName());
        }
        if (value.getTitleImageLightFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitleImageLightFileName());
        }
        stmt.bindString(6, value.getIconId());
        stmt.bindString(7, value.getAdminName());
        if (value.getProfileBackgroundColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProfileBackgroundColor());
        }
        if (value.getProfileTextColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProfileTextColor());
        }
        if (value.getSplashBackgroundColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSplashBackgroundColor());
        }
        final int _tmp;
        // A primitive boolean is stored as an integer, so true binds 1 and false binds 0.
        // getCurrentTheme turns any nonzero value back into true.
        _tmp = value.getRecommendGroupOnly() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        // Each map property is turned into JSON text by the shared converter instance. When the
        // converter returns null, the column gets SQL NULL instead of text.
        final MapTypeConverter __mapTypeConverter = MapTypeConverter.INSTANCE;
        final String _tmp_1 = __mapTypeConverter.convertFromMapToJSONString(value.getMessageBackgroundColors());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        final MapTypeConverter __mapTypeConverter_1 = MapTypeConverter.INSTANCE;
        final String _tmp_2 = __mapTypeConverter_1.convertFromMapToJSONString(value.getMessageTextColors());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        final MapTypeConverter __mapTypeConverter_2 = MapTypeConverter.INSTANCE;
        final String _tmp_3 = __mapTypeConverter_2.convertFromMapToJSONString(value.getSectionTitleOverseas());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        // The group id list is converted to JSON text and bound straight away. Unlike the map
        // columns, it has no SQL NULL path.
        stmt.bindString(15, MapTypeConverter.INSTANCE.convertFromListToJSONString(value.getGroupIds()));
        final Integer _tmp_4;
        // A nullable Boolean has three stored states: null becomes SQL NULL, true becomes 1 and
        // false becomes 0. This keeps "unset" apart from false when the row is read back.
        final Boolean _tmp_5 = value.getGroupOnly();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        final Integer _tmp_6;
        // Same three-state mapping as groupOnly, written to position 17.
        final Boolean _tmp_7 = value.getBestFriendOnly();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_6);
        }
        final MapTypeConverter __mapTypeConverter_3 = MapTypeConverter.INSTANCE;
        // Positions 18 to 32 repeat the map-to-JSON pattern, one column each, in the column order
        // of the INSERT text.
        final String _tmp_8 = __mapTypeConverter_3.convertFromMapToJSONString(value.getTimeText());
        if (_tmp_8 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_8);
        }
        final MapTypeConverter __mapTypeConverter_4 = MapTypeConverter.INSTANCE;
        final String _tmp_9 = __mapTypeConverter_4.convertFromMapToJSONString(value.getDividerText());
        if (_tmp_9 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_9);
        }
        final MapTypeConverter __mapTypeConverter_5 = MapTypeConverter.INSTANCE;
        final String _tmp_10 = __mapTypeConverter_5.convertFromMapToJSONString(value.getStarNickText());
        if (_tmp_10 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_10);
        }
        final MapTypeConverter __mapTypeConverter_6 = MapTypeConverter.INSTANCE;
        final String _tmp_11 = __mapTypeConverter_6.convertFromMapToJSONString(value.getDividerBackground());
        if (_tmp_11 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_11);
        }
        final MapTypeConverter __mapTypeConverter_7 = MapTypeConverter.INSTANCE;
        final String _tmp_12 = __mapTypeConverter_7.convertFromMapToJSONString(value.getChatRoomBackground());
        if (_tmp_12 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_12);
        }
        final MapTypeConverter __mapTypeConverter_8 = MapTypeConverter.INSTANCE;
        final String _tmp_13 = __mapTypeConverter_8.convertFromMapToJSONString(value.getReceivedMessageText());
        if (_tmp_13 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_13);
        }
        final MapTypeConverter __mapTypeConverter_9 = MapTypeConverter.INSTANCE;
        final String _tmp_14 = __mapTypeConverter_9.convertFromMapToJSONString(value.getReceivedMessageBackground());
        if (_tmp_14 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_14);
        }
        final MapTypeConverter __mapTypeConverter_10 = MapTypeConverter.INSTANCE;
        final String _tmp_15 = __mapTypeConverter_10.convertFromMapToJSONString(value.getMentionedMessageText());
        if (_tmp_15 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_15);
        }
        final MapTypeConverter __mapTypeConverter_11 = MapTypeConverter.INSTANCE;
        final String _tmp_16 = __mapTypeConverter_11.convertFromMapToJSONString(value.getMentionedMessageBackground());
        if (_tmp_16 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_16);
        }
        final MapTypeConverter __mapTypeConverter_12 = MapTypeConverter.INSTANCE;
        final String _tmp_17 = __mapTypeConverter_12.convertFromMapToJSONString(value.getMentionMessageMoreText());
        if (_tmp_17 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_17);
        }
        final MapTypeConverter __mapTypeConverter_13 = MapTypeConverter.INSTANCE;
        final String _tmp_18 = __mapTypeConverter_13.convertFromMapToJSONString(value.getTranslateIcon());
        if (_tmp_18 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_18);
        }
        final MapTypeConverter __mapTypeConverter_14 = MapTypeConverter.INSTANCE;
        final String _tmp_19 = __mapTypeConverter_14.convertFromMapToJSONString(value.getTranslateBackground());
        if (_tmp_19 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_19);
        }
        final MapTypeConverter __mapTypeConverter_15 = MapTypeConverter.INSTANCE;
        final String _tmp_20 = __mapTypeConverter_15.convertFromMapToJSONString(value.getTranslateToolText());
        if (_tmp_20 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_20);
        }
        final MapTypeConverter __mapTypeConverter_16 = MapTypeConverter.INSTANCE;
        final String _tmp_21 = __mapTypeConverter_16.convertFromMapToJSONString(value.getArtiMentionMessageToMeTitle());
        if (_tmp_21 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_21);
        }
        final MapTypeConverter __mapTypeConverter_17 = MapTypeConverter.INSTANCE;
        final String _tmp_22 = __mapTypeConverter_17.convertFromMapToJSONString(value.getNameOverseas());
        if (_tmp_22 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_22);
        }
        // Store URL and minimum version are plain nullable strings at the last two positions, 33
        // and 34.
        if (value.getStoreUrl() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getStoreUrl());
        }
        if (value.getMinVersion() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMinVersion());
        }
      }
    };
  }

  // Saves one theme and completes with Unit once the row is written. The true flag given to
  // CoroutinesRoom.execute marks this as a transactional write.
  @Override
  public Object insertTheme(final ArtiThemeEntity entity,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert runs inside an explicit transaction, so the write is applied as a single
        // unit.
        __db.beginTransaction();
        try {
          __insertionAdapterOfArtiThemeEntity.insert(entity);
          // This is reached only when insert returns normally. If insert throws, the transaction
          // is never marked successful and endTransaction discards it.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The finally block always closes the transaction, whether or not insert succeeded, so a
          // failed insert does not leave a transaction open.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the id of every stored theme, in the order SQLite yields them. An empty table gives an
  // empty list.
  @Override
  public Object getAllThemeIds(Continuation<? super List<String>> continuation) {
    final String _sql = "SELECT id FROM theme";
    // Acquires a pooled query object that expects zero bind arguments. It must be released after
    // use, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // The false argument asks DBUtil.query not to copy the cursor, so rows are read directly
        // from the live cursor before it is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count up front. With zero rows the loop never runs and
          // an empty list is returned.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Only the id column is selected, so index 0 is always that column.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed first, then the pooled statement is released. Both happen even if
          // reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Loads the theme whose id equals the argument. It completes with null when no row matches, and
  // LIMIT 1 keeps at most one row.
  @Override
  public Object getCurrentTheme(final String currentTheme,
      Continuation<? super ArtiThemeEntity> continuation) {
    final String _sql = "SELECT * FROM theme WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions start at 1. The single placeholder in the WHERE clause is position 1.
    int _argIndex = 1;
    _statement.bindString(_argIndex, currentTheme);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read-only work, so false is passed for the transaction flag. The cancellation signal works
    // as in getAllThemeIds.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ArtiThemeEntity>() {
      @Override
      public ArtiThemeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read.
          // getColumnIndexOrThrow throws if a named column is absent from the result, for example
          // if the table lacks one of these 34 columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIconImageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconImageFileName");
          final int _cursorIndexOfSplashImageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "splashImageFileName");
          final int _cursorIndexOfTitleImageDarkFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleImageDarkFileName");
          final int _cursorIndexOfTitleImageLightFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleImageLightFileName");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
          final int _cursorIndexOfAdminName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminName");
          final int _cursorIndexOfProfileBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "profileBackgroundColor");
          final int _cursorIndexOfProfileTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "profileTextColor");
          final int _cursorIndexOfSplashBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "splashBackgroundColor");
          final int _cursorIndexOfRecommendGroupOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendGroupOnly");
          final int _cursorIndexOfMessageBackgroundColors = CursorUtil.getColumnIndexOrThrow(_cursor, "messageBackgroundColors");
          final int _cursorIndexOfMessageTextColors = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTextColors");
          final int _cursorIndexOfSectionTitleOverseas = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionTitleOverseas");
          final int _cursorIndexOfGroupIds = CursorUtil.getColumnIndexOrThrow(_cursor, "groupIds");
          final int _cursorIndexOfGroupOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "groupOnly");
          final int _cursorIndexOfBestFriendOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "bestFriendOnly");
          final int _cursorIndexOfTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "timeText");
          final int _cursorIndexOfDividerText = CursorUtil.getColumnIndexOrThrow(_cursor, "dividerText");
          final int _cursorIndexOfStarNickText = CursorUtil.getColumnIndexOrThrow(_cursor, "starNickText");
          final int _cursorIndexOfDividerBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "dividerBackground");
          final int _cursorIndexOfChatRoomBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "chatRoomBackground");
          final int _cursorIndexOfReceivedMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedMessageText");
          final int _cursorIndexOfReceivedMessageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedMessageBackground");
          final int _cursorIndexOfMentionedMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageText");
          final int _cursorIndexOfMentionedMessageBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionedMessageBackground");
          final int _cursorIndexOfMentionMessageMoreText = CursorUtil.getColumnIndexOrThrow(_cursor, "mentionMessageMoreText");
          final int _cursorIndexOfTranslateIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "translateIcon");
          final int _cursorIndexOfTranslateBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "translateBackground");
          final int _cursorIndexOfTranslateToolText = CursorUtil.getColumnIndexOrThrow(_cursor, "translateToolText");
          final int _cursorIndexOfArtiMentionMessageToMeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "artiMentionMessageToMeTitle");
          final int _cursorIndexOfNameOverseas = CursorUtil.getColumnIndexOrThrow(_cursor, "nameOverseas");
          final int _cursorIndexOfStoreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "storeUrl");
          final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minVersion");
          final ArtiThemeEntity _result;
          // moveToFirst returns false when the query matched nothing. In that case the else branch
          // produces a null result.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            // The columns that insertTheme binds without a null branch (id, icon file name, icon
            // id, admin name) are read directly with getString.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpIconImageFileName;
            _tmpIconImageFileName = _cursor.getString(_cursorIndexOfIconImageFileName);
            final String _tmpSplashImageFileName;
            // Nullable columns are checked with isNull first. That way SQL NULL becomes Java null
            // explicitly rather than depending on what getString returns for NULL.
            if (_cursor.isNull(_cursorIndexOfSplashImageFileName)) {
              _tmpSplashImageFileName = null;
            } else {
              _tmpSplashImageFileName = _cursor.getString(_cursorIndexOfSplashImageFileName);
            }
            final String _tmpTitleImageDarkFileName;
            if (_cursor.isNull(_cursorIndexOfTitleImageDarkFileName)) {
              _tmpTitleImageDarkFileName = null;
            } else {
              _tmpTitleImageDarkFileName = _cursor.getString(_cursorIndexOfTitleImageDarkFileName);
            }
            final String _tmpTitleImageLightFileName;
            if (_cursor.isNull(_cursorIndexOfTitleImageLightFileName)) {
              _tmpTitleImageLightFileName = null;
            } else {
              _tmpTitleImageLightFileName = _cursor.getString(_cursorIndexOfTitleImageLightFileName);
            }
            final String _tmpIconId;
            _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
            final String _tmpAdminName;
            _tmpAdminName = _cursor.getString(_cursorIndexOfAdminName);
            final String _tmpProfileBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfProfileBackgroundColor)) {
              _tmpProfileBackgroundColor = null;
            } else {
              _tmpProfileBackgroundColor = _cursor.getString(_cursorIndexOfProfileBackgroundColor);
            }
            final String _tmpProfileTextColor;
            if (_cursor.isNull(_cursorIndexOfProfileTextColor)) {
              _tmpProfileTextColor = null;
            } else {
              _tmpProfileTextColor = _cursor.getString(_cursorIndexOfProfileTextColor);
            }
            final String _tmpSplashBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfSplashBackgroundColor)) {
              _tmpSplashBackgroundColor = null;
            } else {
              _tmpSplashBackgroundColor = _cursor.getString(_cursorIndexOfSplashBackgroundColor);
            }
            final boolean _tmpRecommendGroupOnly;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRecommendGroupOnly);
            // Any nonzero integer counts as true. For example, a stored 1 gives true, 0 gives
            // false, and 2 would also give true.
            _tmpRecommendGroupOnly = _tmp != 0;
            final Map<String, String> _tmpMessageBackgroundColors;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMessageBackgroundColors)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMessageBackgroundColors);
            }
            // The JSON text, or null when the column is NULL, is handed to the converter's static
            // method to rebuild the map. This is the reverse of the INSTANCE call used when
            // binding.
            _tmpMessageBackgroundColors = MapTypeConverter.convertFromJSONStringToMap(_tmp_1);
            final Map<String, String> _tmpMessageTextColors;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMessageTextColors)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMessageTextColors);
            }
            _tmpMessageTextColors = MapTypeConverter.convertFromJSONStringToMap(_tmp_2);
            final Map<String, String> _tmpSectionTitleOverseas;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSectionTitleOverseas)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSectionTitleOverseas);
            }
            _tmpSectionTitleOverseas = MapTypeConverter.convertFromJSONStringToMap(_tmp_3);
            final List<String> _tmpGroupIds;
            final String _tmp_4;
            // Group ids are read without an isNull check, matching the bind side, which never
            // writes NULL here. The JSON text is then turned back into a list.
            _tmp_4 = _cursor.getString(_cursorIndexOfGroupIds);
            _tmpGroupIds = MapTypeConverter.convertFromJSONStringToList(_tmp_4);
            final Boolean _tmpGroupOnly;
            final Integer _tmp_5;
            // This is the reverse of the three-state write. NULL gives a null Integer, and
            // otherwise the stored integer is kept.
            if (_cursor.isNull(_cursorIndexOfGroupOnly)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfGroupOnly);
            }
            // Second step: a null Integer stays a null Boolean, 0 becomes false, and any other
            // value becomes true.
            if(_tmp_5 == null) {
              _tmpGroupOnly = null;
            } else {
              _tmpGroupOnly = _tmp_5 != 0;
            }
            final Boolean _tmpBestFriendOnly;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBestFriendOnly)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfBestFriendOnly);
            }
            // Same two-step NULL, 0 or nonzero mapping as groupOnly, applied to bestFriendOnly.
            if(_tmp_6 == null) {
              _tmpBestFriendOnly = null;
            } else {
              _tmpBestFriendOnly = _tmp_6 != 0;
            }
            final Map<String, String> _tmpTimeText;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTimeText)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfTimeText);
            }
            // The remaining map columns, through nameOverseas, repeat the NULL check followed by
            // JSON-to-map conversion.
            _tmpTimeText = MapTypeConverter.convertFromJSONStringToMap(_tmp_7);
            final Map<String, String> _tmpDividerText;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDividerText)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfDividerText);
            }
            _tmpDividerText = MapTypeConverter.convertFromJSONStringToMap(_tmp_8);
            final Map<String, String> _tmpStarNickText;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfStarNickText)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfStarNickText);
            }
            _tmpStarNickText = MapTypeConverter.convertFromJSONStringToMap(_tmp_9);
            final Map<String, String> _tmpDividerBackground;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfDividerBackground)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfDividerBackground);
            }
            _tmpDividerBackground = MapTypeConverter.convertFromJSONStringToMap(_tmp_10);
            final Map<String, String> _tmpChatRoomBackground;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfChatRoomBackground)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfChatRoomBackground);
            }
            _tmpChatRoomBackground = MapTypeConverter.convertFromJSONStringToMap(_tmp_11);
            final Map<String, String> _tmpReceivedMessageText;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfReceivedMessageText)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfReceivedMessageText);
            }
            _tmpReceivedMessageText = MapTypeConverter.convertFromJSONStringToMap(_tmp_12);
            final Map<String, String> _tmpReceivedMessageBackground;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfReceivedMessageBackground)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfReceivedMessageBackground);
            }
            _tmpReceivedMessageBackground = MapTypeConverter.convertFromJSONStringToMap(_tmp_13);
            final Map<String, String> _tmpMentionedMessageText;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfMentionedMessageText)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfMentionedMessageText);
            }
            _tmpMentionedMessageText = MapTypeConverter.convertFromJSONStringToMap(_tmp_14);
            final Map<String, String> _tmpMentionedMessageBackground;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfMentionedMessageBackground)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfMentionedMessageBackground);
            }
            _tmpMentionedMessageBackground = MapTypeConverter.convertFromJSONStringToMap(_tmp_15);
            final Map<String, String> _tmpMentionMessageMoreText;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfMentionMessageMoreText)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfMentionMessageMoreText);
            }
            _tmpMentionMessageMoreText = MapTypeConverter.convertFromJSONStringToMap(_tmp_16);
            final Map<String, String> _tmpTranslateIcon;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfTranslateIcon)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfTranslateIcon);
            }
            _tmpTranslateIcon = MapTypeConverter.convertFromJSONStringToMap(_tmp_17);
            final Map<String, String> _tmpTranslateBackground;
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfTranslateBackground)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfTranslateBackground);
            }
            _tmpTranslateBackground = MapTypeConverter.convertFromJSONStringToMap(_tmp_18);
            final Map<String, String> _tmpTranslateToolText;
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfTranslateToolText)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfTranslateToolText);
            }
            _tmpTranslateToolText = MapTypeConverter.convertFromJSONStringToMap(_tmp_19);
            final Map<String, String> _tmpArtiMentionMessageToMeTitle;
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfArtiMentionMessageToMeTitle)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfArtiMentionMessageToMeTitle);
            }
            _tmpArtiMentionMessageToMeTitle = MapTypeConverter.convertFromJSONStringToMap(_tmp_20);
            final Map<String, String> _tmpNameOverseas;
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfNameOverseas)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfNameOverseas);
            }
            _tmpNameOverseas = MapTypeConverter.convertFromJSONStringToMap(_tmp_21);
            final String _tmpStoreUrl;
            // The last two columns are plain nullable text again, mirroring positions 33 and 34 of
            // the insert.
            if (_cursor.isNull(_cursorIndexOfStoreUrl)) {
              _tmpStoreUrl = null;
            } else {
              _tmpStoreUrl = _cursor.getString(_cursorIndexOfStoreUrl);
            }
            final String _tmpMinVersion;
            if (_cursor.isNull(_cursorIndexOfMinVersion)) {
              _tmpMinVersion = null;
            } else {
              _tmpMinVersion = _cursor.getString(_cursorIndexOfMinVersion);
            }
            // Arguments are passed positionally, so their order must match the entity
            // constructor's parameter order exactly. It is the same order as the column list in
            // the INSERT text, and a mismatch between two same-typed values would compile but swap
            // the fields.
            _result = new ArtiThemeEntity(_tmpId,_tmpIconImageFileName,_tmpSplashImageFileName,_tmpTitleImageDarkFileName,_tmpTitleImageLightFileName,_tmpIconId,_tmpAdminName,_tmpProfileBackgroundColor,_tmpProfileTextColor,_tmpSplashBackgroundColor,_tmpRecommendGroupOnly,_tmpMessageBackgroundColors,_tmpMessageTextColors,_tmpSectionTitleOverseas,_tmpGroupIds,_tmpGroupOnly,_tmpBestFriendOnly,_tmpTimeText,_tmpDividerText,_tmpStarNickText,_tmpDividerBackground,_tmpChatRoomBackground,_tmpReceivedMessageText,_tmpReceivedMessageBackground,_tmpMentionedMessageText,_tmpMentionedMessageBackground,_tmpMentionMessageMoreText,_tmpTranslateIcon,_tmpTranslateBackground,_tmpTranslateToolText,_tmpArtiMentionMessageToMeTitle,_tmpNameOverseas,_tmpStoreUrl,_tmpMinVersion);
          } else {
            // No matching id gives null, so callers of getCurrentTheme must handle a missing
            // theme.
            _result = null;
          }
          // The result is returned before the finally block runs, but every value has already been
          // copied out of the cursor, so closing it afterwards does not affect the entity.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list, so no converter instances are requested from the database for this DAO.
  // MapTypeConverter is reached directly through its INSTANCE and its static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
