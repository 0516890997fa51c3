/*
 * Records and queries per-user download rows in download_music. insertDownloadInfo writes every
 * given DownLoadMusicInfo in one transaction through an INSERT OR IGNORE adapter.
 * queryAllPassDownloadStatus reads back all rows for one user, mapping each row by column name and
 * closing the cursor and releasing the pooled query in finally.
 */
package com.elrevex.oldprojectmodule.room.helper;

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
 * Room (2.6.1) data access for the download_music table, one row per DownLoadMusicInfo.
 */
public final class DownloadDao_Impl implements DownloadDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DownLoadMusicInfo> __insertionAdapterOfDownLoadMusicInfo;

  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownLoadMusicInfo = new EntityInsertionAdapter<DownLoadMusicInfo>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row whose non-zero id already exists, without replacing it or
        // throwing; an id of 0 becomes NULL through nullif and always gets a new key.
        return "INSERT OR IGNORE INTO `download_music` (`id`,`userId`,`download_status`,`specialID`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownLoadMusicInfo value) {
        // Bind order matches the placeholders: id, userId, download_status, specialID.
        stmt.bindLong(1, value.getId());
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        stmt.bindLong(3, value.getDownload_status());
        if (value.getSpecialID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSpecialID());
        }
      }
    };
  }

  @Override
  public void insertDownloadInfo(final DownLoadMusicInfo... info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownLoadMusicInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DownLoadMusicInfo> queryAllPassDownloadStatus(final String userID) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from download_music where userId = ?", 1);
    // A null userID is bound as NULL, but `userId = NULL` is never true in SQL, so this returns an
    // empty list rather than the rows whose userId is null.
    if (userID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _uid = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _status = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _special = CursorUtil.getColumnIndexOrThrow(_cursor, "specialID");
      final List<DownLoadMusicInfo> _result = new ArrayList<DownLoadMusicInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownLoadMusicInfo _item = new DownLoadMusicInfo();
        // id and download_status are NOT NULL integer columns, so they are read without an isNull
        // check.
        _item.setId(_cursor.getInt(_id));
        _item.setUid(_cursor.isNull(_uid) ? null : _cursor.getString(_uid));
        _item.setDownload_status(_cursor.getInt(_status));
        _item.setSpecialID(_cursor.isNull(_special) ? null : _cursor.getString(_special));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every path, including a failed column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
