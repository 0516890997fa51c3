/*
 * Opens and checks the offline download database behind MusicOfflineDownLoadDataBase and hands out
 * its three DAOs. The RoomOpenHelper delegate creates music_offline, special_offline and
 * user_info, drops all three on destructive migration, forwards create and open events to
 * registered callbacks, and validates each stored table in turn against the expected columns. The
 * invalidation tracker watches the same three tables, and clearAllTables empties them in one
 * transaction. musicDao, specialDao and userDao each build their DAO once on first use, all
 * locking on this database object.
 */
package com.elrevex.oldprojectmodule.room.download;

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
 * Room (2.6.1) implementation of MusicOfflineDownLoadDataBase: schema version 2 with the tables
 * music_offline (Composition), special_offline (SpecialOffline) and user_info (UserInfo).
 * Room.databaseBuilder finds it by its name.
 */
public final class MusicOfflineDownLoadDataBase_Impl extends MusicOfflineDownLoadDataBase {
  /**
   * Each DAO field starts null and is filled once by its getter. Marked volatile so the unlocked
   * read in the getter sees a fully built object.
   */
  private volatile MusicOfflineDao _musicOfflineDao;

  private volatile SpecialDao _specialDao;

  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Declares version 2 with one identity hash, passed twice and also stored in room_master_table
    // by createAllTables for comparison on later opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // music_offline has an INTEGER AUTOINCREMENT key _id separate from the TEXT id column, and
        // id has no unique constraint, so two rows may carry the same id text. Every other column,
        // buy_status and content_status included, accepts NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `music_offline` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `album_id` TEXT, `album_name` TEXT, `buy_status` INTEGER, `content_status` INTEGER, `id` TEXT, `name` TEXT, `performer` TEXT, `preview_url` TEXT, `play_url` TEXT, `lyric` TEXT, `lyric_src` TEXT, `cover` TEXT, `sortNo` INTEGER, `music_duration` INTEGER, `duration_str` TEXT, `language` TEXT, `lyricist` TEXT, `compose` TEXT, `instrument` TEXT, `isrc` TEXT, `copyrightCert` TEXT, `introduction` TEXT, `isrcCert` TEXT, `styleList` TEXT)");
        // special_offline also uses an autoincrementing INTEGER key, id, while albumId is plain
        // nullable TEXT with no unique constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `special_offline` (`albumId` TEXT, `albumName` TEXT, `cover` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `author` TEXT, `authorImg` TEXT)");
        // user_info is keyed by user_id TEXT NOT NULL, so at most one row exists per user id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`user_id` TEXT NOT NULL, `userName` TEXT, `avatar` TEXT, PRIMARY KEY(`user_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aea140caf40765bf87f95d8c9f920bbc')");
      }

      // Drops the three tables in order before notifying callbacks of the destructive migration;
      // IF EXISTS keeps each drop from failing when its table is already gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `music_offline`");
        _db.execSQL("DROP TABLE IF EXISTS `special_offline`");
        _db.execSQL("DROP TABLE IF EXISTS `user_info`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards creation to each registered callback; the tables themselves come from
      // createAllTables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Records the open database and starts the invalidation tracker on it before any user
      // callback's onOpen runs.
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

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any full-text-search sync triggers before migrating; none of the three tables is
        // an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables in order (music_offline, special_offline, user_info) and returns at the
      // first mismatch, so a failure message names only the first table that differs.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // lyric_src added by the 1 -> 2 migration has DEFAULT '' on disk; a null default here is
        // not compared, so both a migrated and a new file pass.
        final HashMap<String, TableInfo.Column> _columnsMusicOffline = new HashMap<String, TableInfo.Column>(25);
        // _id is the lone primary key column, at position 1 with NOT NULL set; every other
        // music_offline column is nullable, with no default compared.
        _columnsMusicOffline.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicOffline.put("album_id", new TableInfo.Column("album_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicOffline.put("album_name", new TableInfo.Column("album_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicOffline.put("buy_status", new TableInfo.Column("buy_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicOffline.put("content_status", new TableInfo.Column("content_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicOffline.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicOffline.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicOffline.put("performer", new TableInfo.Column("performer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicOffline.put("preview_url", new TableInfo.Column("preview_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicOffline.put("play_url", new TableInfo.Column("play_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicOffline.put("lyric", new TableInfo.Column("lyric", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicOffline.put("lyric_src", new TableInfo.Column("lyric_src", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicOffline.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicOffline.put("sortNo", new TableInfo.Column("sortNo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sortNo, music_duration, buy_status and content_status are INTEGER and the rest TEXT,
        // matching the CREATE TABLE above. A column added here without a matching change in
        // createAllTables and a migration would make validation fail on existing files.
        _columnsMusicOffline.put("music_duration", new TableInfo.Column("music_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicOffline.put("duration_str", new TableInfo.Column("duration_str", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicOffline.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicOffline.put("lyricist", new TableInfo.Column("lyricist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicOffline.put("compose", new TableInfo.Column("compose", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicOffline.put("instrument", new TableInfo.Column("instrument", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicOffline.put("isrc", new TableInfo.Column("isrc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicOffline.put("copyrightCert", new TableInfo.Column("copyrightCert", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicOffline.put("introduction", new TableInfo.Column("introduction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicOffline.put("isrcCert", new TableInfo.Column("isrcCert", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicOffline.put("styleList", new TableInfo.Column("styleList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices.
        final TableInfo _infoMusicOffline = new TableInfo("music_offline", _columnsMusicOffline, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingMusicOffline = TableInfo.read(_db, "music_offline");
        // Example: if the stored music_offline lacked styleList, the read description has 24
        // columns against 25 here, so equals is false and the result reports Expected and Found
        // for music_offline.
        if (!_infoMusicOffline.equals(_existingMusicOffline)) {
          return new RoomOpenHelper.ValidationResult(false, "music_offline(com.elrevex.oldprojectmodule.entity.Composition).\n"
                  + " Expected:\n" + _infoMusicOffline + "\n"
                  + " Found:\n" + _existingMusicOffline);
        }
        // special_offline: id is the only key column, and the other six columns are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsSpecialOffline = new HashMap<String, TableInfo.Column>(7);
        _columnsSpecialOffline.put("albumId", new TableInfo.Column("albumId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialOffline.put("albumName", new TableInfo.Column("albumName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialOffline.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialOffline.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialOffline.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialOffline.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialOffline.put("authorImg", new TableInfo.Column("authorImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSpecialOffline = new TableInfo("special_offline", _columnsSpecialOffline, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSpecialOffline = TableInfo.read(_db, "special_offline");
        if (!_infoSpecialOffline.equals(_existingSpecialOffline)) {
          return new RoomOpenHelper.ValidationResult(false, "special_offline(com.elrevex.oldprojectmodule.room.download.SpecialOffline).\n"
                  + " Expected:\n" + _infoSpecialOffline + "\n"
                  + " Found:\n" + _existingSpecialOffline);
        }
        // user_info: user_id is the NOT NULL key at position 1, and userName and avatar are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsUserInfo.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoUserInfo = new TableInfo("user_info", _columnsUserInfo, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingUserInfo = TableInfo.read(_db, "user_info");
        if (!_infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "user_info(com.elrevex.oldprojectmodule.room.download.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "aea140caf40765bf87f95d8c9f920bbc", "aea140caf40765bf87f95d8c9f920bbc");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tracks changes on all three tables; no shadow tables or views are involved.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "music_offline","special_offline","user_info");
  }

  @Override
  public void clearAllTables() {
    // Asserts it is off the main thread, then deletes every row from the three tables in one
    // transaction, so the tables are emptied together or, if one delete throws, not at all.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `music_offline`");
      _db.execSQL("DELETE FROM `special_offline`");
      _db.execSQL("DELETE FROM `user_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A WAL checkpoint, then VACUUM to give freed pages back. VACUUM is skipped while another
      // transaction is still open, because SQLite does not allow it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each of the three DAOs contributes its own converter list, read from its implementation's
    // static getRequiredConverters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MusicOfflineDao.class, MusicOfflineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpecialDao.class, SpecialDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MusicOfflineDao musicDao() {
    // Returns the one MusicOfflineDao_Impl for this database, creating it on the first call. The
    // null check is repeated under the lock so that concurrent first calls still build only one
    // instance.
    if (_musicOfflineDao != null) {
      return _musicOfflineDao;
    } else {
      synchronized(this) {
        if(_musicOfflineDao == null) {
          _musicOfflineDao = new MusicOfflineDao_Impl(this);
        }
        return _musicOfflineDao;
      }
    }
  }

  @Override
  public SpecialDao specialDao() {
    // Same lazy single-instance pattern for SpecialDao. All three getters lock on this database
    // object, so creating one DAO briefly blocks creating another.
    if (_specialDao != null) {
      return _specialDao;
    } else {
      synchronized(this) {
        if(_specialDao == null) {
          _specialDao = new SpecialDao_Impl(this);
        }
        return _specialDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Builds UserDao_Impl once under the shared lock; later calls return the cached instance
    // without locking.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
