/*
 * Stores and reads push messages in the j_push_message table through Room. The constructor
 * prepares three reusable statements: an INSERT OR REPLACE adapter that binds a JPushMessage's
 * eleven fields, and an update of is_read and a delete, both keyed on msg_id. Each write runs
 * inside its own database transaction, and getAll maps every row back into a new JPushMessage. All
 * methods block the calling thread and share the one RoomDatabase passed in.
 */
package com.elrevex.oldprojectmodule.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmelio.resourcelib.entity.JPushMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room (2.6.1) data access for the j_push_message table, one row per JPushMessage.
 */
public final class JPushDao_Impl implements JPushDao {
  private final RoomDatabase __db;

  /**
   * Because of OR REPLACE, a message whose msg_id already exists overwrites the stored row instead
   * of failing. Re-inserting a message therefore also resets is_read to the new object's value.
   */
  private final EntityInsertionAdapter<JPushMessage> __insertionAdapterOfJPushMessage;

  /**
   * Shared statements are compiled once and lent out through acquire and release, so each use must
   * hand its statement back.
   */
  private final SharedSQLiteStatement __preparedStmtOfChangeMessageReadStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessage;

  public JPushDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJPushMessage = new EntityInsertionAdapter<JPushMessage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `j_push_message` (`msg_id`,`title`,`content`,`type`,`extras`,`create_timestamp`,`create_time`,`user_id`,`user_nickname`,`platform`,`is_read`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 11 follow the column list in the INSERT above, and reordering one without
      // the other would store fields in the wrong columns. type, create_timestamp and is_read go
      // through bindLong as numbers.
      @Override
      public void bind(SupportSQLiteStatement stmt, JPushMessage value) {
        // msg_id goes straight to bindString; it is the NOT NULL primary key of the table.
        stmt.bindString(1, value.getId());
        bindNullable(stmt, 2, value.getTitle());
        bindNullable(stmt, 3, value.getContent());
        stmt.bindLong(4, value.getType());
        bindNullable(stmt, 5, value.getExtras());
        stmt.bindLong(6, value.getCreate_timestamp());
        bindNullable(stmt, 7, value.getCreate_time());
        bindNullable(stmt, 8, value.getUser_id());
        bindNullable(stmt, 9, value.getUser_nickname());
        bindNullable(stmt, 10, value.getPlatform());
        stmt.bindLong(11, value.is_read());
      }
    };
    this.__preparedStmtOfChangeMessageReadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update j_push_message set is_read=? where msg_id=?";
      }
    };
    this.__preparedStmtOfDeleteMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from j_push_message where msg_id=?";
      }
    };
  }

  /**
   * Keeps nullable text columns as SQL NULL rather than passing null to bindString.
   */
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * All messages passed in one call are written in a single transaction. If any insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back the whole batch; an empty
   * call commits an empty transaction.
   */
  @Override
  public void insertMessage(final JPushMessage... msg) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJPushMessage.insert(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets is_read of the row whose msg_id equals msgID to status. An unknown msgID matches no row
   * and changes nothing, without error.
   */
  @Override
  public void changeMessageReadStatus(final String msgID, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeMessageReadStatus.acquire();
    // Parameters bind in placeholder order: status for is_read first, then msgID for the WHERE
    // clause.
    _stmt.bindLong(1, status);
    _stmt.bindString(2, msgID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs before the statement is released, and both run even if the update
      // throws, so the shared statement is returned for reuse.
      __db.endTransaction();
      __preparedStmtOfChangeMessageReadStatus.release(_stmt);
    }
  }

  /**
   * Removes the row with msg_id equal to msgID; a missing id deletes nothing.
   */
  @Override
  public void deleteMessage(final String msgID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage.acquire();
    _stmt.bindString(1, msgID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessage.release(_stmt);
    }
  }

  /**
   * Reads every row of j_push_message. The query has no ORDER BY, so the list order is whatever
   * SQLite returns, and an empty table yields an empty list, not null.
   */
  @Override
  public List<JPushMessage> getAll() {
    final String _sql = "select * from j_push_message";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a renamed column fails at once instead of reading the wrong
      // data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
      final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "create_timestamp");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "user_nickname");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      // Sized to the row count so the list does not grow while it fills.
      final List<JPushMessage> _result = new ArrayList<JPushMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JPushMessage _item = new JPushMessage();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        // Nullable text columns are checked with isNull first, so SQL NULL becomes Java null.
        // msg_id, type, create_timestamp and is_read are read directly, being NOT NULL in the
        // schema.
        _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setExtras(_cursor.isNull(_cursorIndexOfExtras) ? null : _cursor.getString(_cursorIndexOfExtras));
        _item.setCreate_timestamp(_cursor.getLong(_cursorIndexOfCreateTimestamp));
        _item.setCreate_time(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
        _item.setUser_id(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
        _item.setUser_nickname(_cursor.isNull(_cursorIndexOfUserNickname) ? null : _cursor.getString(_cursorIndexOfUserNickname));
        _item.setPlatform(_cursor.isNull(_cursorIndexOfPlatform) ? null : _cursor.getString(_cursorIndexOfPlatform));
        _item.set_read(_cursor.getInt(_cursorIndexOfIsRead));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query object are released in finally, so a failure while mapping a row
      // still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO needs no type converters; the database's getRequiredTypeConverters reports this empty
   * list for JPushDao.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
