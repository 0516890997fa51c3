/*
 * Sets up the SQLite storage behind OffLineMusicDataBase with Room. It defines three tables for
 * offline albums, tracks and album batch cards, creates them on first open and checks on each open
 * that their on-disk layout matches the expected columns. createOpenHelper plugs a RoomOpenHelper
 * delegate into the configured helper factory, so creation, validation and the open callbacks run
 * only when the helper first opens the file. createInvalidationTracker lists the same three tables
 * so that writes to them can notify observers. clearAllTables empties them in one transaction and
 * then compacts the file, and offlineMusicDao hands out one shared DAO bound to this database.
 */
package com.elrevex.offline.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The table set, schema version and identity hash must stay in step across createAllTables,
 * dropAllTables, onValidateSchema and createInvalidationTracker, so adding a table or column means
 * editing each of them.
 */
public final class OffLineMusicDataBase_Impl extends OffLineMusicDataBase {
  /**
   * Holds the DAO once offlineMusicDao has built it. It is volatile so that a thread reading a
   * non-null value outside the lock also sees a fully built object.
   */
  private volatile OffLineMusicDao _offLineMusicDao;

  /**
   * Room calls this while building the database. It returns a helper whose callback runs the
   * delegate below, so no SQL touches the file until the helper is first opened.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to Delegate is the schema version. The two strings after the delegate are the
    // identity hash and a legacy hash Room also accepts, and the first must equal the value
    // written into room_master_table in createAllTables. If the version is raised with no matching
    // migration, Room either throws or, when destructive migration is allowed, calls dropAllTables
    // and then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each table is keyed by an auto-incremented integer id. The other columns are nullable
        // TEXT, except the sort, time and size columns, which are NOT NULL, so every insert must
        // supply a value for them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_album_info_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `album_id` TEXT, `album_type` TEXT, `release_time` TEXT, `album_name` TEXT, `album_cover_url` TEXT, `local_album_cover_file_path` TEXT, `album_description` TEXT, `special_id` TEXT, `special_name` TEXT, `user_id` TEXT, `album_sort_index` INTEGER NOT NULL, `album_update_time` INTEGER NOT NULL, `special_description` TEXT, `artist_id` TEXT, `artist_name` TEXT)");
        // music_sort_index is NOT NULL TEXT, unlike the INTEGER sort columns of the other two
        // tables. Ordering by it therefore compares strings, so '10' sorts before '9'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_music_info_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `music_id` TEXT, `music_name` TEXT, `album_id` TEXT, `content_status` TEXT, `trail_flag` TEXT, `download_url` TEXT, `local_music_file_path` TEXT, `style_list` TEXT, `performer` TEXT, `static_lyric` TEXT, `lyric_download_url` TEXT, `local_lyric_file_path` TEXT, `music_language` TEXT, `lyricist` TEXT, `compose` TEXT, `instrument` TEXT, `introduction` TEXT, `copyright_cert_download_url` TEXT, `local_copyright_cert_file_path` TEXT, `music_sort_index` TEXT NOT NULL, `user_id` TEXT, `music_file_size` INTEGER NOT NULL)");
        // IF NOT EXISTS lets these statements run against a file that already holds a table
        // without failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_album_batch_card_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `album_id` TEXT, `special_id` TEXT, `loop_number` TEXT, `batch_number_str` TEXT, `profile_img` TEXT, `local_profile_img_file_path` TEXT, `batch_card_count` TEXT, `rarity_type` TEXT, `user_id` TEXT, `sort_index` INTEGER NOT NULL)");
        // room_master_table keeps a single row, id 42, because INSERT OR REPLACE overwrites it.
        // Room reads the stored hash on later opens and compares it with the identity hash passed
        // to RoomOpenHelper to tell whether the schema changed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '066458f5115deea865503629bf1d05ed')");
      }

      // Drops only the three data tables and leaves room_master_table in place. Each registered
      // callback is then told that a destructive migration happened.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `offline_album_info_table`");
        _db.execSQL("DROP TABLE IF EXISTS `offline_music_info_table`");
        _db.execSQL("DROP TABLE IF EXISTS `offline_album_batch_card_table`");
        // mCallbacks may be null, so it is checked before looping; the same guard appears in
        // onCreate and onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, right after createAllTables on a new file. It only forwards the event to user
      // callbacks, in the order they were registered.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The handle is stored and the invalidation tracker is set up on it before any user callback
      // runs. A callback that queries or observes tables therefore already finds the tracker
      // ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops Room's full-text sync triggers before any migration step runs.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected layout of each table and compares it with what is actually in the
      // file, stopping at the first table that differs. A false result carries both layouts in its
      // message, and Room then refuses to open the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Sixteen column entries follow, one per column in the CREATE statement for this table.
        final HashMap<String, TableInfo.Column> _columnsOfflineAlbumInfoTable = new HashMap<String, TableInfo.Column>(16);
        // The Column arguments are name, declared type, notNull, position in the primary key (1
        // for id, 0 for the rest), default value and origin. They must mirror the CREATE statement
        // exactly, e.g. album_sort_index is INTEGER NOT NULL there and notNull true here.
        _columnsOfflineAlbumInfoTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumInfoTable.put("album_id", new TableInfo.Column("album_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumInfoTable.put("album_type", new TableInfo.Column("album_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumInfoTable.put("release_time", new TableInfo.Column("release_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumInfoTable.put("album_name", new TableInfo.Column("album_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumInfoTable.put("album_cover_url", new TableInfo.Column("album_cover_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumInfoTable.put("local_album_cover_file_path", new TableInfo.Column("local_album_cover_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumInfoTable.put("album_description", new TableInfo.Column("album_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumInfoTable.put("special_id", new TableInfo.Column("special_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumInfoTable.put("special_name", new TableInfo.Column("special_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumInfoTable.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumInfoTable.put("album_sort_index", new TableInfo.Column("album_sort_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumInfoTable.put("album_update_time", new TableInfo.Column("album_update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumInfoTable.put("special_description", new TableInfo.Column("special_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumInfoTable.put("artist_id", new TableInfo.Column("artist_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumInfoTable.put("artist_name", new TableInfo.Column("artist_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so the expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineAlbumInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineAlbumInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineAlbumInfoTable = new TableInfo("offline_album_info_table", _columnsOfflineAlbumInfoTable, _foreignKeysOfflineAlbumInfoTable, _indicesOfflineAlbumInfoTable);
        // Reads the table as it currently exists in the file, for comparison through
        // TableInfo.equals.
        final TableInfo _existingOfflineAlbumInfoTable = TableInfo.read(_db, "offline_album_info_table");
        if (!_infoOfflineAlbumInfoTable.equals(_existingOfflineAlbumInfoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_album_info_table(com.elrevex.offline.entity.AlbumInfoTable).\n"
                  + " Expected:\n" + _infoOfflineAlbumInfoTable + "\n"
                  + " Found:\n" + _existingOfflineAlbumInfoTable);
        }
        // Twenty-three columns follow. music_sort_index is the only TEXT column marked notNull
        // true, matching its NOT NULL TEXT definition.
        final HashMap<String, TableInfo.Column> _columnsOfflineMusicInfoTable = new HashMap<String, TableInfo.Column>(23);
        _columnsOfflineMusicInfoTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMusicInfoTable.put("music_id", new TableInfo.Column("music_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMusicInfoTable.put("music_name", new TableInfo.Column("music_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMusicInfoTable.put("album_id", new TableInfo.Column("album_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMusicInfoTable.put("content_status", new TableInfo.Column("content_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMusicInfoTable.put("trail_flag", new TableInfo.Column("trail_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMusicInfoTable.put("download_url", new TableInfo.Column("download_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMusicInfoTable.put("local_music_file_path", new TableInfo.Column("local_music_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMusicInfoTable.put("style_list", new TableInfo.Column("style_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMusicInfoTable.put("performer", new TableInfo.Column("performer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMusicInfoTable.put("static_lyric", new TableInfo.Column("static_lyric", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMusicInfoTable.put("lyric_download_url", new TableInfo.Column("lyric_download_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMusicInfoTable.put("local_lyric_file_path", new TableInfo.Column("local_lyric_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMusicInfoTable.put("music_language", new TableInfo.Column("music_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMusicInfoTable.put("lyricist", new TableInfo.Column("lyricist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMusicInfoTable.put("compose", new TableInfo.Column("compose", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMusicInfoTable.put("instrument", new TableInfo.Column("instrument", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMusicInfoTable.put("introduction", new TableInfo.Column("introduction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMusicInfoTable.put("copyright_cert_download_url", new TableInfo.Column("copyright_cert_download_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMusicInfoTable.put("local_copyright_cert_file_path", new TableInfo.Column("local_copyright_cert_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMusicInfoTable.put("music_sort_index", new TableInfo.Column("music_sort_index", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMusicInfoTable.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMusicInfoTable.put("music_file_size", new TableInfo.Column("music_file_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineMusicInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineMusicInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineMusicInfoTable = new TableInfo("offline_music_info_table", _columnsOfflineMusicInfoTable, _foreignKeysOfflineMusicInfoTable, _indicesOfflineMusicInfoTable);
        final TableInfo _existingOfflineMusicInfoTable = TableInfo.read(_db, "offline_music_info_table");
        if (!_infoOfflineMusicInfoTable.equals(_existingOfflineMusicInfoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_music_info_table(com.elrevex.offline.entity.MusicInfoTable).\n"
                  + " Expected:\n" + _infoOfflineMusicInfoTable + "\n"
                  + " Found:\n" + _existingOfflineMusicInfoTable);
        }
        // Eleven columns follow. Apart from id, sort_index is the only one marked notNull.
        final HashMap<String, TableInfo.Column> _columnsOfflineAlbumBatchCardTable = new HashMap<String, TableInfo.Column>(11);
        _columnsOfflineAlbumBatchCardTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumBatchCardTable.put("album_id", new TableInfo.Column("album_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumBatchCardTable.put("special_id", new TableInfo.Column("special_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumBatchCardTable.put("loop_number", new TableInfo.Column("loop_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumBatchCardTable.put("batch_number_str", new TableInfo.Column("batch_number_str", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumBatchCardTable.put("profile_img", new TableInfo.Column("profile_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumBatchCardTable.put("local_profile_img_file_path", new TableInfo.Column("local_profile_img_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumBatchCardTable.put("batch_card_count", new TableInfo.Column("batch_card_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumBatchCardTable.put("rarity_type", new TableInfo.Column("rarity_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumBatchCardTable.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlbumBatchCardTable.put("sort_index", new TableInfo.Column("sort_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineAlbumBatchCardTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineAlbumBatchCardTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineAlbumBatchCardTable = new TableInfo("offline_album_batch_card_table", _columnsOfflineAlbumBatchCardTable, _foreignKeysOfflineAlbumBatchCardTable, _indicesOfflineAlbumBatchCardTable);
        final TableInfo _existingOfflineAlbumBatchCardTable = TableInfo.read(_db, "offline_album_batch_card_table");
        if (!_infoOfflineAlbumBatchCardTable.equals(_existingOfflineAlbumBatchCardTable)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_album_batch_card_table(com.elrevex.offline.entity.AlbumBatchCardTable).\n"
                  + " Expected:\n" + _infoOfflineAlbumBatchCardTable + "\n"
                  + " Found:\n" + _existingOfflineAlbumBatchCardTable);
        }
        // Reached only when all three tables match, so there is no message to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "066458f5115deea865503629bf1d05ed", "4a2788f4ef757c7557772b8890502b5e");
    // The file name comes from the configuration. A null name gives an in-memory database with
    // nothing on disk.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the actual helper, so the SQLite implementation
    // can change without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Registers the three data tables for change tracking. The empty maps mean there are no
   * full-text shadow tables and no views to map to base tables. A table left out of this list
   * would not wake observers when it is written.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "offline_album_info_table","offline_music_info_table","offline_album_batch_card_table");
  }

  /**
   * Removes every row from the three tables but keeps their structure and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // This does blocking disk work, so calling it on the main thread is rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so if any of them fails, no table is left half
      // cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `offline_album_info_table`");
      _db.execSQL("DELETE FROM `offline_music_info_table`");
      _db.execSQL("DELETE FROM `offline_album_batch_card_table`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even if a delete throws. The checkpoint and VACUUM are attempted in
      // either case.
      super.endTransaction();
      // The full checkpoint moves write-ahead log pages into the main file before compaction. The
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when an outer transaction is still
      // open, e.g. when this method was called from inside another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps the DAO class to the converter classes its implementation needs, so Room can check that
   * each one was supplied when the database was built.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OffLineMusicDao.class, OffLineMusicDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set because this database declares no auto-migration specs.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns an empty list whatever spec map is passed in, so Room adds no automatic migrations
   * here.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Uses double-checked locking. The unlocked read is the fast path, and the second null check
   * inside synchronized stops two threads from each building a DAO. Every caller gets the same
   * instance for the life of this database object.
   */
  @Override
  public OffLineMusicDao offlineMusicDao() {
    if (_offLineMusicDao != null) {
      return _offLineMusicDao;
    } else {
      synchronized(this) {
        if(_offLineMusicDao == null) {
          _offLineMusicDao = new OffLineMusicDao_Impl(this);
        }
        return _offLineMusicDao;
      }
    }
  }
}
