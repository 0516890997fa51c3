/*
 * Builds the SQLite open helper behind DownloadHelperDataBase. On first open it creates
 * download_file_info and Room's master table, and on every open it checks that the on-disk table
 * matches the expected 14 columns before any DAO call can run. The RoomOpenHelper delegate passes
 * create, open and destructive-migration events on to the registered callbacks. onOpen stores the
 * database and starts the invalidation tracker that watches download_file_info. getDownloadFileDao
 * creates one DownloadFileDao_Impl lazily and returns that same instance afterwards.
 */
package com.elrevex.minemodule.download.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room (2.6.1) implementation of DownloadHelperDataBase: schema version 3, one table
 * download_file_info (DownLoadFileInfo). Room.databaseBuilder finds it by its name.
 */
public final class DownloadHelperDataBase_Impl extends DownloadHelperDataBase {
  /**
   * volatile lets the unlocked first read in getDownloadFileDao see an instance that another
   * thread has built.
   */
  private volatile DownloadFileDao _downloadFileDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 3 is the schema version; the two identical strings passed after the delegate are the
    // identity hash and the legacy hash that RoomOpenHelper compares with the value stored in
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The five trailing text columns are nullable with DEFAULT '', so a row inserted without
        // them reads back an empty string, while an explicit NULL bound by the DAO stays NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_file_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userID` TEXT NOT NULL, `video_url` TEXT NOT NULL, `name` TEXT NOT NULL, `cover_url` TEXT NOT NULL, `file_path` TEXT NOT NULL, `file_status` INTEGER NOT NULL, `total_size` INTEGER NOT NULL, `current_download_position` INTEGER NOT NULL, `amberID` TEXT DEFAULT '', `collect_userid` TEXT DEFAULT '', `collect_user_nickname` TEXT DEFAULT '', `collect_time` TEXT DEFAULT '', `specialID` TEXT DEFAULT '')");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash, which RoomOpenHelper reads on later opens to detect a
        // schema that differs from this code.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b7d3c0a1e5f24c7e9a1d2f3b4c5d6e7f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration; after the table is dropped, each registered callback is
        // told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `download_file_info`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is assigned first, so the invalidation tracker and the callbacks below work
        // with the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before migrating; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The migrated columns carry DEFAULT '' on disk; a null default here is not compared.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(14);
        // The Column arguments are name, type, notNull and primary-key position: id is the only
        // key column, at position 1, the first nine columns are NOT NULL and the last five are
        // nullable.
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("userID", new TableInfo.Column("userID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("video_url", new TableInfo.Column("video_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("cover_url", new TableInfo.Column("cover_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("file_status", new TableInfo.Column("file_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("current_download_position", new TableInfo.Column("current_download_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("amberID", new TableInfo.Column("amberID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("collect_userid", new TableInfo.Column("collect_userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("collect_user_nickname", new TableInfo.Column("collect_user_nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("collect_time", new TableInfo.Column("collect_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("specialID", new TableInfo.Column("specialID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("download_file_info", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read describes the live table; any difference in columns, keys or indices
        // produces a failed result whose message lists what was expected and what was found.
        final TableInfo _existing = TableInfo.read(_db, "download_file_info");
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "download_file_info(com.elrevex.minemodule.download.room.DownLoadFileInfo).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b7d3c0a1e5f24c7e9a1d2f3b4c5d6e7f", "b7d3c0a1e5f24c7e9a1d2f3b4c5d6e7f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration opens the database named configuration.name with the
    // callback above.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only download_file_info is tracked; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "download_file_info");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread, because it deletes every row and then checkpoints and vacuums
    // the file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `download_file_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages into the main file;
      // VACUUM runs only when no transaction is open, since SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO maps to its converter list, which is empty.
    _typeConvertersMap.put(DownloadFileDao.class, DownloadFileDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DownloadFileDao getDownloadFileDao() {
    // The fast path skips the lock once the DAO exists; inside the lock the null check repeats, so
    // two threads racing here still share one instance.
    if (_downloadFileDao != null) {
      return _downloadFileDao;
    } else {
      synchronized(this) {
        if(_downloadFileDao == null) {
          _downloadFileDao = new DownloadFileDao_Impl(this);
        }
        return _downloadFileDao;
      }
    }
  }
}
