/*
 * Stores, reads and deletes song records in the `music_offline` SQLite table through the Room
 * persistence library, mapping each row to and from a `Composition` with 25 columns. Writes go
 * through a reusable insertion adapter, and deletes through a shared prepared statement. Both are
 * built once in the constructor and then reused by the write methods, which wrap the work in a
 * database transaction. Reads run a pooled query, find each column by name, copy every row field
 * by field into a new `Composition`, and close the cursor and release the query in a `finally`
 * block. One `StyleConverter` instance turns the style list into a single text column and back
 * again.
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

import com.elrevex.oldprojectmodule.entity.Composition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access object for offline songs; every public method runs synchronously on the calling
 * thread and checks that it is not inside a coroutine-suspending transaction before touching the
 * database.
 */
public final class MusicOfflineDao_Impl implements MusicOfflineDao {
  /**
   * Database that owns the connection; every transaction, query and prepared statement in this
   * class is tied to it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement once so repeated inserts reuse the same SQL
   * rather than rebuilding it per call.
   */
  private final EntityInsertionAdapter<Composition> __insertionAdapterOfComposition;

  /**
   * Reusable compiled DELETE by song id; callers must pair each acquire with a release, as
   * deleteMusic does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMusic;

  /**
   * Shared by the insert binding and both row readers, so the text written for `styleList` is
   * always read back by the same converter's inverse method.
   */
  private final StyleConverter __styleConverter = new StyleConverter();

  /**
   * Only creates the statement helpers; no SQL runs until a DAO method is called.
   */
  public MusicOfflineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfComposition = new EntityInsertionAdapter<Composition>(__db) {
      @Override
      public String createQuery() {
        // The 25 column names match, in order, the 25 placeholders that bind fills. OR REPLACE
        // means a row that clashes with an existing row on a unique or primary key replaces it
        // instead of making the insert fail. nullif(?, 0) stores NULL in `_id` whenever the bound
        // auto id is 0, so an entity that was never given an id is not written with key 0.
        return "INSERT OR REPLACE INTO `music_offline` (`_id`,`album_id`,`album_name`,`buy_status`,`content_status`,`id`,`name`,`performer`,`preview_url`,`play_url`,`lyric`,`lyric_src`,`cover`,`sortNo`,`music_duration`,`duration_str`,`language`,`lyricist`,`compose`,`instrument`,`isrc`,`copyrightCert`,`introduction`,`isrcCert`,`styleList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and must follow the column order in createQuery exactly; adding a
      // field means adding a column name, a placeholder and a bind call at the same position, or
      // values land in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, Composition value) {
        // Bound without a null check because the getter's value is passed straight to bindLong; a
        // value of 0 is then turned into NULL by nullif in the SQL.
        stmt.bindLong(1, value.getAutoId());
        // Each nullable field binds SQL NULL explicitly, because the string and long bind calls
        // take only non-null values.
        if (value.getAlbumId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlbumId());
        }
        if (value.getAlbumName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlbumName());
        }
        // The Boolean is kept as three states in an INTEGER column: true becomes 1, false becomes
        // 0, and null stays NULL, so "unknown" is not merged into false.
        final Integer _tmp;
        if (value.getBuyStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getBuyStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // Integer and Long wrappers are unboxed into bindLong only after the null check; doing it
        // first would throw on a missing value.
        if (value.getContentStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getContentStatus());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getPerformer() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPerformer());
        }
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPreviewUrl());
        }
        if (value.getPlayUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlayUrl());
        }
        if (value.getLyric() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLyric());
        }
        if (value.getLyricSrc() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLyricSrc());
        }
        if (value.getCover() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCover());
        }
        if (value.getSortNo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSortNo());
        }
        if (value.getMusicDuration() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getMusicDuration());
        }
        if (value.getDurationStr() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDurationStr());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLanguage());
        }
        if (value.getLyricist() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLyricist());
        }
        if (value.getCompose() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCompose());
        }
        if (value.getInstrument() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getInstrument());
        }
        if (value.getIsrc() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getIsrc());
        }
        if (value.getCopyrightCert() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCopyrightCert());
        }
        if (value.getIntroduction() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getIntroduction());
        }
        if (value.getIsrcCert() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getIsrcCert());
        }
        // The list is first turned into one string by the converter, and only that result is
        // tested for null; what the converter produces for a null or empty list depends on
        // StyleConverter.
        final String _tmp_1 = __styleConverter.objectToString(value.getStyleList());
        if (_tmp_1 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_1);
        }
      }
    };
    // Single-parameter DELETE matched on the `id` column, not on the `_id` auto key.
    this.__preparedStmtOfDeleteMusic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM music_offline WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts all given songs in one transaction: if any row fails, endTransaction runs without the
   * success mark and the whole batch rolls back, so either every song is saved or none is. An
   * empty array opens and commits a transaction that writes nothing.
   */
  @Override
  public void insertMusicInfo(final Composition... musicInfo) {
    // Fails fast if called from inside a suspending Room transaction, where a blocking call like
    // this one could deadlock on the connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfComposition.insert(musicInfo);
      // Must come after the insert succeeds; an exception thrown by insert skips this line, and
      // the finally block then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed, whether it commits or rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Removes every row whose `id` equals the argument; several rows sharing one id are all removed,
   * and an id with no match changes nothing.
   */
  @Override
  public void deleteMusic(final String id) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it must be released after use, which the finally block
    // below guarantees even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMusic.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL, and `id = NULL` is never true in SQL, so a null argument deletes
    // no rows, including rows whose id is NULL.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Arguments are bound before the transaction opens, so a binding failure never leaves a
    // transaction half open.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is not handed back to the pool while its
      // transaction is still active.
      __preparedStmtOfDeleteMusic.release(_stmt);
    }
  }

  /**
   * Returns every stored song in the order SQLite gives, with no ORDER BY; an empty table gives an
   * empty list, never null.
   */
  @Override
  public List<Composition> getAllMusic() {
    final String _sql = "SELECT * FROM music_offline";
    // Takes a pooled query object sized for zero bound arguments; it goes back to the pool in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor to be used directly, without copying it into memory
    // first, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, before the loop, so SELECT * keeps working if the
      // table's column order changes; a missing column throws IllegalArgumentException before any
      // row is read.
      final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "album_name");
      final int _cursorIndexOfBuyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "buy_status");
      final int _cursorIndexOfContentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "content_status");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPerformer = CursorUtil.getColumnIndexOrThrow(_cursor, "performer");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_url");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "play_url");
      final int _cursorIndexOfLyric = CursorUtil.getColumnIndexOrThrow(_cursor, "lyric");
      final int _cursorIndexOfLyricSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "lyric_src");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfSortNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNo");
      final int _cursorIndexOfMusicDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "music_duration");
      final int _cursorIndexOfDurationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_str");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfLyricist = CursorUtil.getColumnIndexOrThrow(_cursor, "lyricist");
      final int _cursorIndexOfCompose = CursorUtil.getColumnIndexOrThrow(_cursor, "compose");
      final int _cursorIndexOfInstrument = CursorUtil.getColumnIndexOrThrow(_cursor, "instrument");
      final int _cursorIndexOfIsrc = CursorUtil.getColumnIndexOrThrow(_cursor, "isrc");
      final int _cursorIndexOfCopyrightCert = CursorUtil.getColumnIndexOrThrow(_cursor, "copyrightCert");
      final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
      final int _cursorIndexOfIsrcCert = CursorUtil.getColumnIndexOrThrow(_cursor, "isrcCert");
      final int _cursorIndexOfStyleList = CursorUtil.getColumnIndexOrThrow(_cursor, "styleList");
      // Sized from the cursor's row count so the list does not need to grow while rows are added.
      final List<Composition> _result = new ArrayList<Composition>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Composition _item;
        // A new Composition is created for each row, so the returned objects share no state with
        // one another.
        _item = new Composition();
        final int _tmpAutoId;
        // Read with getInt and no null check, so the auto id is always treated as present.
        _tmpAutoId = _cursor.getInt(_cursorIndexOfAutoId);
        _item.setAutoId(_tmpAutoId);
        final String _tmpAlbumId;
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
        }
        _item.setAlbumId(_tmpAlbumId);
        final String _tmpAlbumName;
        if (_cursor.isNull(_cursorIndexOfAlbumName)) {
          _tmpAlbumName = null;
        } else {
          _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName);
        }
        _item.setAlbumName(_tmpAlbumName);
        // The stored INTEGER is mapped back to three states: NULL gives null, 0 gives false, and
        // any other value is true, so a stored 2 also reads as true.
        final Boolean _tmpBuyStatus;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfBuyStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfBuyStatus);
        }
        if (_tmp == null) {
          _tmpBuyStatus = null;
        } else {
          _tmpBuyStatus = _tmp != 0;
        }
        _item.setBuyStatus(_tmpBuyStatus);
        final Integer _tmpContentStatus;
        if (_cursor.isNull(_cursorIndexOfContentStatus)) {
          _tmpContentStatus = null;
        } else {
          _tmpContentStatus = _cursor.getInt(_cursorIndexOfContentStatus);
        }
        _item.setContentStatus(_tmpContentStatus);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPerformer;
        if (_cursor.isNull(_cursorIndexOfPerformer)) {
          _tmpPerformer = null;
        } else {
          _tmpPerformer = _cursor.getString(_cursorIndexOfPerformer);
        }
        _item.setPerformer(_tmpPerformer);
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        _item.setPreviewUrl(_tmpPreviewUrl);
        final String _tmpPlayUrl;
        if (_cursor.isNull(_cursorIndexOfPlayUrl)) {
          _tmpPlayUrl = null;
        } else {
          _tmpPlayUrl = _cursor.getString(_cursorIndexOfPlayUrl);
        }
        _item.setPlayUrl(_tmpPlayUrl);
        final String _tmpLyric;
        if (_cursor.isNull(_cursorIndexOfLyric)) {
          _tmpLyric = null;
        } else {
          _tmpLyric = _cursor.getString(_cursorIndexOfLyric);
        }
        _item.setLyric(_tmpLyric);
        final String _tmpLyricSrc;
        if (_cursor.isNull(_cursorIndexOfLyricSrc)) {
          _tmpLyricSrc = null;
        } else {
          _tmpLyricSrc = _cursor.getString(_cursorIndexOfLyricSrc);
        }
        _item.setLyricSrc(_tmpLyricSrc);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _item.setCover(_tmpCover);
        final Integer _tmpSortNo;
        if (_cursor.isNull(_cursorIndexOfSortNo)) {
          _tmpSortNo = null;
        } else {
          _tmpSortNo = _cursor.getInt(_cursorIndexOfSortNo);
        }
        _item.setSortNo(_tmpSortNo);
        // Duration is read as a long, matching the long it was bound as, so values above the int
        // range are not cut short.
        final Long _tmpMusicDuration;
        if (_cursor.isNull(_cursorIndexOfMusicDuration)) {
          _tmpMusicDuration = null;
        } else {
          _tmpMusicDuration = _cursor.getLong(_cursorIndexOfMusicDuration);
        }
        _item.setMusicDuration(_tmpMusicDuration);
        final String _tmpDurationStr;
        if (_cursor.isNull(_cursorIndexOfDurationStr)) {
          _tmpDurationStr = null;
        } else {
          _tmpDurationStr = _cursor.getString(_cursorIndexOfDurationStr);
        }
        _item.setDurationStr(_tmpDurationStr);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.setLanguage(_tmpLanguage);
        final String _tmpLyricist;
        if (_cursor.isNull(_cursorIndexOfLyricist)) {
          _tmpLyricist = null;
        } else {
          _tmpLyricist = _cursor.getString(_cursorIndexOfLyricist);
        }
        _item.setLyricist(_tmpLyricist);
        final String _tmpCompose;
        if (_cursor.isNull(_cursorIndexOfCompose)) {
          _tmpCompose = null;
        } else {
          _tmpCompose = _cursor.getString(_cursorIndexOfCompose);
        }
        _item.setCompose(_tmpCompose);
        final String _tmpInstrument;
        if (_cursor.isNull(_cursorIndexOfInstrument)) {
          _tmpInstrument = null;
        } else {
          _tmpInstrument = _cursor.getString(_cursorIndexOfInstrument);
        }
        _item.setInstrument(_tmpInstrument);
        final String _tmpIsrc;
        if (_cursor.isNull(_cursorIndexOfIsrc)) {
          _tmpIsrc = null;
        } else {
          _tmpIsrc = _cursor.getString(_cursorIndexOfIsrc);
        }
        _item.setIsrc(_tmpIsrc);
        final String _tmpCopyrightCert;
        if (_cursor.isNull(_cursorIndexOfCopyrightCert)) {
          _tmpCopyrightCert = null;
        } else {
          _tmpCopyrightCert = _cursor.getString(_cursorIndexOfCopyrightCert);
        }
        _item.setCopyrightCert(_tmpCopyrightCert);
        final String _tmpIntroduction;
        if (_cursor.isNull(_cursorIndexOfIntroduction)) {
          _tmpIntroduction = null;
        } else {
          _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
        }
        _item.setIntroduction(_tmpIntroduction);
        final String _tmpIsrcCert;
        if (_cursor.isNull(_cursorIndexOfIsrcCert)) {
          _tmpIsrcCert = null;
        } else {
          _tmpIsrcCert = _cursor.getString(_cursorIndexOfIsrcCert);
        }
        _item.setIsrcCert(_tmpIsrcCert);
        final List<String> _tmpStyleList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStyleList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStyleList);
        }
        // Called even when the column is NULL, so the converter receives null here and decides
        // what the song's style list becomes in that case.
        _tmpStyleList = __styleConverter.stringToObject(_tmp_1);
        _item.setStyleList(_tmpStyleList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the pooled query frees the result set before the query
      // object can be reused.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same row mapping as getAllMusic but limited to one album by the `album_id` column; unknown
   * albums give an empty list.
   */
  @Override
  public List<Composition> getMusicByAlbum(final String albumId) {
    // The album id is passed as a bound parameter rather than joined into the SQL text, so quote
    // characters in it cannot change the query.
    final String _sql = "SELECT * FROM music_offline WHERE album_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null album id binds NULL, and `album_id = NULL` matches nothing, so songs whose album id
    // is NULL can't be fetched this way and the result is an empty list.
    if (albumId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, albumId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "album_name");
      final int _cursorIndexOfBuyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "buy_status");
      final int _cursorIndexOfContentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "content_status");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPerformer = CursorUtil.getColumnIndexOrThrow(_cursor, "performer");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_url");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "play_url");
      final int _cursorIndexOfLyric = CursorUtil.getColumnIndexOrThrow(_cursor, "lyric");
      final int _cursorIndexOfLyricSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "lyric_src");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfSortNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNo");
      final int _cursorIndexOfMusicDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "music_duration");
      final int _cursorIndexOfDurationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_str");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfLyricist = CursorUtil.getColumnIndexOrThrow(_cursor, "lyricist");
      final int _cursorIndexOfCompose = CursorUtil.getColumnIndexOrThrow(_cursor, "compose");
      final int _cursorIndexOfInstrument = CursorUtil.getColumnIndexOrThrow(_cursor, "instrument");
      final int _cursorIndexOfIsrc = CursorUtil.getColumnIndexOrThrow(_cursor, "isrc");
      final int _cursorIndexOfCopyrightCert = CursorUtil.getColumnIndexOrThrow(_cursor, "copyrightCert");
      final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
      final int _cursorIndexOfIsrcCert = CursorUtil.getColumnIndexOrThrow(_cursor, "isrcCert");
      final int _cursorIndexOfStyleList = CursorUtil.getColumnIndexOrThrow(_cursor, "styleList");
      // Mapping below must stay in step with getAllMusic and with bind in the insertion adapter; a
      // column added in one place and not the others is silently left out of these results.
      final List<Composition> _result = new ArrayList<Composition>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Composition _item;
        _item = new Composition();
        final int _tmpAutoId;
        _tmpAutoId = _cursor.getInt(_cursorIndexOfAutoId);
        _item.setAutoId(_tmpAutoId);
        final String _tmpAlbumId;
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
        }
        _item.setAlbumId(_tmpAlbumId);
        final String _tmpAlbumName;
        if (_cursor.isNull(_cursorIndexOfAlbumName)) {
          _tmpAlbumName = null;
        } else {
          _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName);
        }
        _item.setAlbumName(_tmpAlbumName);
        final Boolean _tmpBuyStatus;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfBuyStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfBuyStatus);
        }
        if (_tmp == null) {
          _tmpBuyStatus = null;
        } else {
          _tmpBuyStatus = _tmp != 0;
        }
        _item.setBuyStatus(_tmpBuyStatus);
        final Integer _tmpContentStatus;
        if (_cursor.isNull(_cursorIndexOfContentStatus)) {
          _tmpContentStatus = null;
        } else {
          _tmpContentStatus = _cursor.getInt(_cursorIndexOfContentStatus);
        }
        _item.setContentStatus(_tmpContentStatus);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPerformer;
        if (_cursor.isNull(_cursorIndexOfPerformer)) {
          _tmpPerformer = null;
        } else {
          _tmpPerformer = _cursor.getString(_cursorIndexOfPerformer);
        }
        _item.setPerformer(_tmpPerformer);
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        _item.setPreviewUrl(_tmpPreviewUrl);
        final String _tmpPlayUrl;
        if (_cursor.isNull(_cursorIndexOfPlayUrl)) {
          _tmpPlayUrl = null;
        } else {
          _tmpPlayUrl = _cursor.getString(_cursorIndexOfPlayUrl);
        }
        _item.setPlayUrl(_tmpPlayUrl);
        final String _tmpLyric;
        if (_cursor.isNull(_cursorIndexOfLyric)) {
          _tmpLyric = null;
        } else {
          _tmpLyric = _cursor.getString(_cursorIndexOfLyric);
        }
        _item.setLyric(_tmpLyric);
        final String _tmpLyricSrc;
        if (_cursor.isNull(_cursorIndexOfLyricSrc)) {
          _tmpLyricSrc = null;
        } else {
          _tmpLyricSrc = _cursor.getString(_cursorIndexOfLyricSrc);
        }
        _item.setLyricSrc(_tmpLyricSrc);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _item.setCover(_tmpCover);
        final Integer _tmpSortNo;
        if (_cursor.isNull(_cursorIndexOfSortNo)) {
          _tmpSortNo = null;
        } else {
          _tmpSortNo = _cursor.getInt(_cursorIndexOfSortNo);
        }
        _item.setSortNo(_tmpSortNo);
        final Long _tmpMusicDuration;
        if (_cursor.isNull(_cursorIndexOfMusicDuration)) {
          _tmpMusicDuration = null;
        } else {
          _tmpMusicDuration = _cursor.getLong(_cursorIndexOfMusicDuration);
        }
        _item.setMusicDuration(_tmpMusicDuration);
        final String _tmpDurationStr;
        if (_cursor.isNull(_cursorIndexOfDurationStr)) {
          _tmpDurationStr = null;
        } else {
          _tmpDurationStr = _cursor.getString(_cursorIndexOfDurationStr);
        }
        _item.setDurationStr(_tmpDurationStr);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.setLanguage(_tmpLanguage);
        final String _tmpLyricist;
        if (_cursor.isNull(_cursorIndexOfLyricist)) {
          _tmpLyricist = null;
        } else {
          _tmpLyricist = _cursor.getString(_cursorIndexOfLyricist);
        }
        _item.setLyricist(_tmpLyricist);
        final String _tmpCompose;
        if (_cursor.isNull(_cursorIndexOfCompose)) {
          _tmpCompose = null;
        } else {
          _tmpCompose = _cursor.getString(_cursorIndexOfCompose);
        }
        _item.setCompose(_tmpCompose);
        final String _tmpInstrument;
        if (_cursor.isNull(_cursorIndexOfInstrument)) {
          _tmpInstrument = null;
        } else {
          _tmpInstrument = _cursor.getString(_cursorIndexOfInstrument);
        }
        _item.setInstrument(_tmpInstrument);
        final String _tmpIsrc;
        if (_cursor.isNull(_cursorIndexOfIsrc)) {
          _tmpIsrc = null;
        } else {
          _tmpIsrc = _cursor.getString(_cursorIndexOfIsrc);
        }
        _item.setIsrc(_tmpIsrc);
        final String _tmpCopyrightCert;
        if (_cursor.isNull(_cursorIndexOfCopyrightCert)) {
          _tmpCopyrightCert = null;
        } else {
          _tmpCopyrightCert = _cursor.getString(_cursorIndexOfCopyrightCert);
        }
        _item.setCopyrightCert(_tmpCopyrightCert);
        final String _tmpIntroduction;
        if (_cursor.isNull(_cursorIndexOfIntroduction)) {
          _tmpIntroduction = null;
        } else {
          _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
        }
        _item.setIntroduction(_tmpIntroduction);
        final String _tmpIsrcCert;
        if (_cursor.isNull(_cursorIndexOfIsrcCert)) {
          _tmpIsrcCert = null;
        } else {
          _tmpIsrcCert = _cursor.getString(_cursorIndexOfIsrcCert);
        }
        _item.setIsrcCert(_tmpIsrcCert);
        final List<String> _tmpStyleList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStyleList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStyleList);
        }
        // Same converter call as in getAllMusic, so both readers rebuild the style list the same
        // way.
        _tmpStyleList = __styleConverter.stringToObject(_tmp_1);
        _item.setStyleList(_tmpStyleList);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts stored songs for an album without loading them. For example, three rows with album_id
   * "A" give 3, and an unknown or null album id gives 0.
   */
  @Override
  public int getMusicCountForSpecialByID(final String albumId) {
    // COUNT(*) always returns exactly one row, even when nothing matches, so the value comes from
    // the first column of that row.
    final String _sql = "SELECT COUNT(*) FROM music_offline WHERE album_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (albumId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, albumId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Defensive fallback: if the cursor has no first row, the count is reported as 0 instead of
      // reading from an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converters for Room to supply from outside, because the one this class uses is
   * created directly in its own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
