/*
 * Writes and reads user rows in the user_info table. insertUserInfo runs the ABORT insert adapter
 * inside one transaction. getUserInfoList and getUserInfo each acquire a pooled query and pass it
 * to readUsers, which builds each UserInfo through its constructor and closes the cursor and
 * releases the query in finally. getUserInfo reduces that list to its first element, or null.
 */
package com.elrevex.oldprojectmodule.room.download;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room (2.6.1) data access for the user_info table, one row per UserInfo (key user_id).
 */
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // The default ABORT strategy: a second row with the same user_id throws.
        return "INSERT OR ABORT INTO `user_info` (`user_id`,`userName`,`avatar`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // user_id is bound without a null check, so getUserId must be non-null; userName and
        // avatar are bound as NULL when they are null.
        stmt.bindString(1, value.getUserId());
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatar());
        }
      }
    };
  }

  @Override
  public void insertUserInfo(final UserInfo... userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any user in the varargs already exists, ABORT throws, setTransactionSuccessful is
      // skipped, and endTransaction rolls back the rows this call already inserted.
      __insertionAdapterOfUserInfo.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserInfo> getUserInfoList() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from user_info", 0);
    return readUsers(_statement);
  }

  @Override
  public UserInfo getUserInfo(final String userId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from user_info where user_id=?", 1);
    // bindString needs a non-null userId.
    _statement.bindString(1, userId);
    final List<UserInfo> _users = readUsers(_statement);
    // No match gives null; otherwise the first row is returned.
    return _users.isEmpty() ? null : _users.get(0);
  }

  private List<UserInfo> readUsers(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // user_id is read without an isNull check, while the two nullable columns are checked
        // first.
        _result.add(new UserInfo(_cursor.getString(_cursorIndexOfUserId),
            _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName),
            _cursor.isNull(_cursorIndexOfAvatar) ? null : _cursor.getString(_cursorIndexOfAvatar)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
