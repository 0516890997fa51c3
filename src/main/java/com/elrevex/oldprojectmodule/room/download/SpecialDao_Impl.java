/*
 * Stores and reads offline album records in the special_offline table. The constructor builds one
 * insertion adapter and one shared delete statement against the given RoomDatabase, and every
 * later call reuses them. Writes run inside a transaction. Both list queries go through
 * readSpecials, which turns each cursor row into a SpecialOffline and then closes the cursor and
 * releases the pooled query. Every public call first asserts that it is not running inside a
 * suspending transaction.
 */
package com.elrevex.oldprojectmodule.room.download;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room (2.6.1) data access for the special_offline table, one row per SpecialOffline.
 */
public final class SpecialDao_Impl implements SpecialDao {
  private final RoomDatabase __db;

  /**
   * Prepares and binds the INSERT OR REPLACE statement for each entity passed to
   * insertSpecialInfo.
   */
  private final EntityInsertionAdapter<SpecialOffline> __insertionAdapterOfSpecialOffline;

  /**
   * Pooled statement for deleteSpecial; acquire and release let repeated deletes reuse one
   * compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSpecial;

  public SpecialDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpecialOffline = new EntityInsertionAdapter<SpecialOffline>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so the database assigns a new key.
        return "INSERT OR REPLACE INTO `special_offline` (`albumId`,`albumName`,`cover`,`id`,`userId`,`author`,`authorImg`) VALUES (?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpecialOffline value) {
        // Bind indexes follow the placeholder order in createQuery: albumId is 1, albumName 2,
        // cover 3, id 4, userId 5, author 6 and authorImg 7.
        bindNullable(stmt, 1, value.getAlbumId());
        bindNullable(stmt, 2, value.getAlbumName());
        bindNullable(stmt, 3, value.getCover());
        // A non-zero id is inserted as given, and under OR REPLACE any row it conflicts with is
        // deleted first.
        stmt.bindLong(4, value.getId());
        bindNullable(stmt, 5, value.getUserId());
        bindNullable(stmt, 6, value.getAuthor());
        bindNullable(stmt, 7, value.getAuthorImg());
      }
    };
    this.__preparedStmtOfDeleteSpecial = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from special_offline where albumId=?";
      }
    };
  }

  /**
   * Binds a null String as SQL NULL, because bindString does not accept null; every nullable text
   * column goes through here.
   */
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * The reverse of bindNullable: an SQL NULL comes back as null instead of being read as text.
   */
  private static String readNullable(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  @Override
  public void insertSpecialInfo(final SpecialOffline... specialInfo) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers all the varargs entities, so a failure on any of them rolls back the
    // rows already inserted in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSpecialOffline.insert(specialInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSpecial(final String albumId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSpecial.acquire();
    // Bound with bindString and no null check, so albumId must be non-null.
    _stmt.bindString(1, albumId);
    __db.beginTransaction();
    try {
      // Deletes every row with this albumId; finding no match is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction and returns the statement to its shared slot so the next
      // deleteSpecial can reuse it.
      __preparedStmtOfDeleteSpecial.release(_stmt);
    }
  }

  @Override
  public List<SpecialOffline> getAllSpecial() {
    // The newest records come first because ids are sorted in descending order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from special_offline order by id desc", 0);
    return readSpecials(_statement);
  }

  @Override
  public List<SpecialOffline> getSpecialByAlbum(final String userId) {
    // Filters on the userId column with the parameter named userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from special_offline where userId=? order by id desc", 1);
    _statement.bindString(1, userId);
    return readSpecials(_statement);
  }

  private List<SpecialOffline> readSpecials(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once, so the mapping does not depend on the column
      // order of SELECT *; a missing column throws.
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
      final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAuthorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "authorImg");
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<SpecialOffline> _result = new ArrayList<SpecialOffline>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SpecialOffline _item = new SpecialOffline();
        _item.setAlbumId(readNullable(_cursor, _cursorIndexOfAlbumId));
        _item.setAlbumName(readNullable(_cursor, _cursorIndexOfAlbumName));
        _item.setCover(readNullable(_cursor, _cursorIndexOfCover));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUserId(readNullable(_cursor, _cursorIndexOfUserId));
        _item.setAuthor(readNullable(_cursor, _cursorIndexOfAuthor));
        _item.setAuthorImg(readNullable(_cursor, _cursorIndexOfAuthorImg));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is always closed and the pooled query returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getSpecialCountByUserID(final String userID) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count('*') from special_offline WHERE userId=?", 1);
    _statement.bindString(1, userID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A count query returns one row, for example 0 when the user has no records; the 0 fallback
      // only covers a cursor with no rows.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column binds directly as a String or a number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
