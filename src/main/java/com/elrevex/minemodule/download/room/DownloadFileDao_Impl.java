/*
 * Carries out each DownloadFileDao call on the RoomDatabase it is given. The insert goes through
 * an insertion adapter, the three writes through one shared update helper, and both reads through
 * one query helper that maps rows back to DownLoadFileInfo. Writes run in a transaction that is
 * marked successful only after the statement finishes, so a throwing statement is rolled back by
 * endTransaction. Compiled statements are created once per instance and reused by later calls, and
 * reads bind every argument as text.
 */
package com.elrevex.minemodule.download.room;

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
 * Room (2.6.1) data access for the download_file_info table, one row per DownLoadFileInfo.
 */
public final class DownloadFileDao_Impl implements DownloadFileDao {
  /**
   * Column names in the order of DownLoadFileInfo's constructor arguments; query turns each into a
   * cursor index by position, so reordering this array reorders what reaches the constructor.
   */
  private static final String[] COLUMNS = {"id", "userID", "video_url", "name", "cover_url", "file_path", "file_status", "total_size",
      "current_download_position", "amberID", "collect_userid", "collect_user_nickname", "collect_time", "specialID"};

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DownLoadFileInfo> __insertionAdapterOfDownloadFileInfo;

  /**
   * Each SharedSQLiteStatement hands out one compiled statement for reuse, so every acquire in
   * update is paired with a release in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  private final SharedSQLiteStatement __preparedStmtOfPauseAllDownloading;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DownloadFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadFileInfo = new EntityInsertionAdapter<DownLoadFileInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the AUTOINCREMENT column picks the next id;
        // any other id is inserted as given, and INSERT OR ABORT throws if that id already exists.
        return "INSERT OR ABORT INTO `download_file_info` (`id`,`userID`,`video_url`,`name`,`cover_url`,`file_path`,`file_status`,`total_size`,`current_download_position`,`amberID`,`collect_userid`,`collect_user_nickname`,`collect_time`,`specialID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownLoadFileInfo value) {
        // Indexes 1 to 14 follow the INSERT's column list; the first nine use non-null getters,
        // and the last five go through bindNullable, so a null is stored as NULL rather than the
        // column's '' default.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getUserID());
        stmt.bindString(3, value.getVideo_url());
        stmt.bindString(4, value.getName());
        stmt.bindString(5, value.getCover_url());
        stmt.bindString(6, value.getFile_path());
        stmt.bindLong(7, value.getFile_status());
        stmt.bindLong(8, value.getTotal_size());
        stmt.bindLong(9, value.getCurrent_download_position());
        bindNullable(stmt, 10, value.getAmberID());
        bindNullable(stmt, 11, value.getCollect_userid());
        bindNullable(stmt, 12, value.getCollect_user_nickname());
        bindNullable(stmt, 13, value.getCollect_time());
        bindNullable(stmt, 14, value.getSpecialID());
      }
    };
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE download_file_info SET file_status = ?, total_size = ?, current_download_position = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfPauseAllDownloading = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE download_file_info SET file_status = 4 WHERE userID = ? AND file_status = 1";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM download_file_info WHERE userID = ? AND video_url = ?";
      }
    };
  }

  /**
   * Keeps the five optional text columns nullable on insert; query reads them back through
   * nullable, so a null written here comes back as null.
   */
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public long insert(final DownLoadFileInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row, which the nullif makes the assigned id; for example,
      // inserting with id 0 when the largest id ever used is 7 returns 8.
      long _result = __insertionAdapterOfDownloadFileInfo.insertAndReturnId(info);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds args by position from 1: a String as text, anything else as a Number widened to long, so
   * an Integer status becomes a long; a null argument throws NullPointerException, and any other
   * non-Number throws ClassCastException.
   */
  private void update(SharedSQLiteStatement statement, Object... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    for (int i = 0; i < args.length; i++) {
      if (args[i] instanceof String) {
        _stmt.bindString(i + 1, (String) args[i]);
      } else {
        _stmt.bindLong(i + 1, ((Number) args[i]).longValue());
      }
    }
    // Binding happens before the transaction opens; release runs in finally after endTransaction,
    // so the statement goes back to its shared slot even when the update throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public void updateProgress(final long id, final int status, final long total, final long position) {
    // Arguments follow the placeholders of the UPDATE, which puts id last for WHERE id = ?.
    update(__preparedStmtOfUpdateProgress, status, total, position, id);
  }

  @Override
  public void pauseAllDownloading(final String userID) {
    // Only this user's rows with file_status 1 are set to 4; rows with any other status are left
    // alone.
    update(__preparedStmtOfPauseAllDownloading, userID);
  }

  @Override
  public void delete(final String userID, final String url) {
    // Removes every row of the user with that video_url, so several rows inserted for one address
    // all go at once.
    update(__preparedStmtOfDelete, userID, url);
  }

  @Override
  public List<DownLoadFileInfo> queryByUser(final String userID) {
    // ORDER BY id returns the tasks in insertion order, because AUTOINCREMENT ids only grow.
    return query("SELECT * FROM download_file_info WHERE userID = ? ORDER BY id", userID);
  }

  @Override
  public List<DownLoadFileInfo> queryByUserAndUrl(final String userID, final String url) {
    return query("SELECT * FROM download_file_info WHERE userID = ? AND video_url = ?", userID, url);
  }

  /**
   * Every argument is bound as text; the RoomSQLiteQuery is taken from a shared pool sized by the
   * argument count and is released together with the cursor in finally.
   */
  private List<DownLoadFileInfo> query(String _sql, String... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, args.length);
    for (int i = 0; i < args.length; i++) {
      _statement.bindString(i + 1, args[i]);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory, and null means no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails before any row is read if a column named in COLUMNS is missing
      // from the result.
      final int[] _index = new int[COLUMNS.length];
      for (int i = 0; i < COLUMNS.length; i++) {
        _index[i] = CursorUtil.getColumnIndexOrThrow(_cursor, COLUMNS[i]);
      }
      // An empty result gives an empty list, never null.
      final List<DownLoadFileInfo> _result = new ArrayList<DownLoadFileInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The first nine columns are NOT NULL in the schema and are read directly; the last five
        // may hold NULL and are read through nullable.
        _result.add(new DownLoadFileInfo(_cursor.getLong(_index[0]), _cursor.getString(_index[1]), _cursor.getString(_index[2]),
            _cursor.getString(_index[3]), _cursor.getString(_index[4]), _cursor.getString(_index[5]), _cursor.getInt(_index[6]),
            _cursor.getLong(_index[7]), _cursor.getLong(_index[8]), nullable(_cursor, _index[9]), nullable(_cursor, _index[10]),
            nullable(_cursor, _index[11]), nullable(_cursor, _index[12]), nullable(_cursor, _index[13])));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static String nullable(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  /**
   * The table uses only text and integer columns, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
