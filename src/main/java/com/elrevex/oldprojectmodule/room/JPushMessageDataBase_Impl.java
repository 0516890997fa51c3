/*
 * Opens and checks the on-disk database behind JPushMessageDataBase and hands out its single DAO.
 * createOpenHelper wires a RoomOpenHelper whose delegate creates the j_push_message table, drops
 * it on destructive migration, relays lifecycle events to registered callbacks, and validates the
 * stored table against the expected columns. The invalidation tracker watches that one table, and
 * clearAllTables empties it. jPushDao lazily builds one JPushDao_Impl that all callers share.
 */
package com.elrevex.oldprojectmodule.room;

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
 * Room (2.6.1) implementation of JPushMessageDataBase: schema version 2, one table j_push_message
 * (com.valmelio.resourcelib.entity.JPushMessage). Room.databaseBuilder finds it by its name.
 */
public final class JPushMessageDataBase_Impl extends JPushMessageDataBase {
  /**
   * Created on first use by jPushDao. Marked volatile so a thread that sees it non-null also sees
   * a fully built object.
   */
  private volatile JPushDao _jPushDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) declares schema version 2. The identity hash passed twice below is the one
    // createAllTables records in room_master_table, for RoomOpenHelper to compare on later opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // msg_id is the TEXT primary key, which lets INSERT OR REPLACE in the DAO overwrite a
        // message with the same id; type, create_timestamp and is_read are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `j_push_message` (`msg_id` TEXT NOT NULL, `title` TEXT, `content` TEXT, `type` INTEGER NOT NULL, `extras` TEXT, `create_timestamp` INTEGER NOT NULL, `create_time` TEXT, `user_id` TEXT, `user_nickname` TEXT, `platform` TEXT, `is_read` INTEGER NOT NULL, PRIMARY KEY(`msg_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5460eafb5b6fdae979d727795a31e980')");
      }

      // Runs when a migration is destructive: the table is dropped first, then each registered
      // callback receives onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `j_push_message`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only forwards creation to the registered callbacks; the tables themselves are made in
      // createAllTables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase and the invalidation tracker are set up before any user callback runs, so
      // callbacks see a database that is already recorded and tracked.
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
        // Removes any full-text-search sync triggers before migrating; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected description of j_push_message and compares it with what TableInfo.read
      // finds on disk. A difference in names, types, nullability or primary key returns an invalid
      // result that carries both descriptions.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // A column added by the 1 -> 2 migration carries DEFAULT 1 on disk; a null default here
        // is not compared, so both a migrated and a new file pass.
        final HashMap<String, TableInfo.Column> _columnsJPushMessage = new HashMap<String, TableInfo.Column>(11);
        // Arguments are the name, SQL type, NOT NULL flag, position in the primary key (0 when not
        // part of it), default value and origin. msg_id is the only key column, at position 1.
        _columnsJPushMessage.put("msg_id", new TableInfo.Column("msg_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJPushMessage.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJPushMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJPushMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJPushMessage.put("extras", new TableInfo.Column("extras", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJPushMessage.put("create_timestamp", new TableInfo.Column("create_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJPushMessage.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJPushMessage.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJPushMessage.put("user_nickname", new TableInfo.Column("user_nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJPushMessage.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJPushMessage.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJPushMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJPushMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJPushMessage = new TableInfo("j_push_message", _columnsJPushMessage, _foreignKeysJPushMessage, _indicesJPushMessage);
        final TableInfo _existingJPushMessage = TableInfo.read(_db, "j_push_message");
        // Example: if the stored is_read column allows NULL, the read side has notNull false, so
        // the two TableInfo objects differ and the result names j_push_message with Expected and
        // Found listings.
        if (!_infoJPushMessage.equals(_existingJPushMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "j_push_message(com.valmelio.resourcelib.entity.JPushMessage).\n"
                  + " Expected:\n" + _infoJPushMessage + "\n"
                  + " Found:\n" + _existingJPushMessage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5460eafb5b6fdae979d727795a31e980", "5460eafb5b6fdae979d727795a31e980");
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
    // Only j_push_message is tracked, with no shadow or view tables, so change notices concern
    // that one table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "j_push_message");
  }

  @Override
  public void clearAllTables() {
    // Empties the table but keeps its schema. It must not run on the main thread, and the delete
    // commits in one transaction.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `j_push_message`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the commit, the write-ahead log is checkpointed. VACUUM then reclaims file space
      // only when no outer transaction is still open, since SQLite does not run VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes it needs; for JPushDao that is the empty
    // list from JPushDao_Impl.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(JPushDao.class, JPushDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public JPushDao jPushDao() {
    // Double-checked locking: the first check skips the lock once the DAO exists. The second
    // check, inside synchronized, stops two threads that both saw null from building two
    // instances.
    if (_jPushDao != null) {
      return _jPushDao;
    } else {
      synchronized(this) {
        if(_jPushDao == null) {
          _jPushDao = new JPushDao_Impl(this);
        }
        return _jPushDao;
      }
    }
  }
}
