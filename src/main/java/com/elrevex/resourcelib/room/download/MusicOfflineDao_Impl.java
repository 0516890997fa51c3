/*
 * Stores, lists, counts and deletes Composition rows in the music_offline table of a RoomDatabase,
 * mapping each of the 25 columns in the insert list to and from a Composition field. Writes go
 * through an insertion adapter and a shared delete statement, both built once in the constructor
 * and reused on every call. Each write runs inside its own transaction, which is marked successful
 * only when the statement finishes without throwing. The two list queries build a fresh
 * Composition for each cursor row with the same column-by-column mapping, and the count query
 * reads a single integer. One StyleConverter instance is shared by the write and read paths to
 * turn the style list into one text column and back.
 */
package com.elrevex.resourcelib.room.download;

import roomutil.CursorUtil;
import roomutil.DBUtil;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import sqlitedb.SupportSQLiteStatement;

import com.elrevex.resourcelib.entity.Composition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import roomlib.EntityInsertionAdapter;
import roomlib.RoomSQLiteQuery;
import roomlib.SharedSQLiteStatement;

/**
 * The only state is the database handle, the converter and the two reusable statement holders, all
 * final and set in the constructor, so nothing here is reassigned after construction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicOfflineDao_Impl implements MusicOfflineDao {
  // Used for every query, assertion and transaction below; the insert adapter and delete statement
  // are bound to this same database in the constructor.
  private final RoomDatabase __db;

  // One converter serves both directions, objectToString when binding styleList and stringToObject
  // when reading it, so the text written and the text parsed use the same format.
  private final StyleConverter __styleConverter = new StyleConverter();

  // Holds the INSERT OR REPLACE query and the per-field binding; insertMusicInfo hands its whole
  // argument array to this adapter.
  private final EntityInsertionAdapter<Composition> __insertionAdapterOfComposition;

  // Reusable DELETE statement: deleteMusic acquires it, binds the id, runs it, and must release it
  // afterwards so later calls can acquire it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMusic;

  // Builds the two statement holders around the given database; the anonymous subclasses only
  // supply the SQL text and, for inserts, the binding of each field.
  public MusicOfflineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfComposition = new EntityInsertionAdapter<Composition>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes with an existing row on a unique or primary
        // key replace that row instead of failing. nullif(?, 0) turns a bound 0 into NULL, so a
        // Composition whose auto id is still 0 is written with a NULL _id rather than the literal
        // 0. The order of the 25 columns here fixes the parameter indices that bind uses, so both
        // must change together.
        return "INSERT OR REPLACE INTO `music_offline` (`_id`,`album_id`,`album_name`,`buy_status`,`content_status`,`id`,`name`,`performer`,`preview_url`,`play_url`,`lyric`,`lyric_src`,`cover`,`sortNo`,`music_duration`,`duration_str`,`language`,`lyricist`,`compose`,`instrument`,`isrc`,`copyrightCert`,`introduction`,`isrcCert`,`styleList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Composition value) {
        // Index 1 feeds the nullif placeholder: for example an auto id of 0 is stored as NULL,
        // while an auto id of 7 is stored as 7.
        stmt.bindLong(1, value.getAutoId());
        // Each nullable field from here on binds SQL NULL when absent rather than a placeholder
        // value, so the read path can restore null exactly.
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
        // The Boolean is stored as an integer: true becomes 1, false becomes 0 and null becomes
        // NULL; the read path maps any nonzero number back to true.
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
        // content_status is an integer column; the read path restores it as an Integer with
        // getInt.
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
        // sortNo and music_duration are bound as integers; the read path restores them as Integer
        // and Long respectively.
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
        // styleList is the only field passed through the converter; whatever text it returns is
        // what lands in the styleList column, and a null result is stored as NULL.
        final String _tmp_1 = __styleConverter.objectToString(value.getStyleList());
        if (_tmp_1 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_1);
        }
      }
    };
    // Single-parameter delete keyed on the id column, not on the _id column that inserts fill
    // through nullif.
    this.__preparedStmtOfDeleteMusic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM music_offline WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMusicInfo(Composition... composition) {
    // Checked before opening a transaction so this blocking call is not made from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All rows passed in one call share this transaction: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row from this call.
    // An empty array just opens and commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfComposition.insert(composition);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed, whether the insert
      // succeeded or threw.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMusic(final String id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; the release in the finally block below is
    // what lets the next call reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMusic.acquire();
    // A null id binds NULL, and since id = NULL is never true in SQL, the delete then removes no
    // rows.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded: deleting an id that is not stored completes silently,
      // and several rows sharing one id are all removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction, so it stays held until the
      // transaction is closed, on both the success and the failure path.
      __preparedStmtOfDeleteMusic.release(_stmt);
    }
  }

  @Override
  public List<Composition> getAllMusic() {
    // No WHERE or ORDER BY clause, so every row is returned in whatever order SQLite produces it.
    final String _sql = "SELECT * FROM music_offline";
    // Zero bind arguments; the query object is handed back with release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, so each row below is read
      // with plain indices instead of repeated name lookups.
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
      // Sized from the row count up front; an empty table yields an empty list, never null.
      final List<Composition> _result = new ArrayList<Composition>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Composition _item;
        final int _tmpAutoId;
        // _id is read with getInt and no null check, unlike every other column mapped below.
        _tmpAutoId = _cursor.getInt(_cursorIndexOfAutoId);
        _item = new Composition();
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
        // Two steps: the column is first read as a nullable Integer, then turned into a Boolean.
        // Example: stored 1 or 2 read as true, 0 as false, NULL as null.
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
        // music_duration is read with getLong so values beyond the int range survive; sortNo and
        // content_status use getInt.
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
        // styleList is read as raw text here and only turned into a list by the converter two
        // steps later.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStyleList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStyleList);
        }
        final List<String> _tmpStyleList;
        // The converter is called even when the column is NULL, so stringToObject receives null in
        // that case and decides what list, if any, the Composition gets.
        _tmpStyleList = __styleConverter.stringToObject(_tmp_1);
        _item.setStyleList(_tmpStyleList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen in finally, so both are freed even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Composition> getMusicByAlbum(final String albumId) {
    // A null albumId binds NULL; album_id = NULL never matches in SQL, so the result is then an
    // empty list rather than the rows that have no album.
    final String _sql = "SELECT * FROM music_offline WHERE album_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (albumId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, albumId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-to-index lookup and per-row mapping as getAllMusic; when a column is added or
      // renamed, the insert query, bind and both read loops must be updated together.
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
      // An album with no stored rows yields an empty list, never null.
      final List<Composition> _result = new ArrayList<Composition>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Composition _item;
        final int _tmpAutoId;
        _tmpAutoId = _cursor.getInt(_cursorIndexOfAutoId);
        _item = new Composition();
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
        // Same integer-to-Boolean decoding as in getAllMusic: any nonzero value becomes true and
        // NULL stays null.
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStyleList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStyleList);
        }
        final List<String> _tmpStyleList;
        // As in getAllMusic, a NULL styleList column reaches the converter as null.
        _tmpStyleList = __styleConverter.stringToObject(_tmp_1);
        _item.setStyleList(_tmpStyleList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, in finally so both run on every exit
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getMusicCountForSpecialByID(final String albumId) {
    // COUNT(*) always yields exactly one row, so the moveToFirst fallback of 0 is only a guard; a
    // null albumId counts 0 because album_id = NULL matches nothing.
    final String _sql = "SELECT COUNT(*) FROM music_offline WHERE album_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (albumId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, albumId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column of the COUNT result, so it is read by position rather than
        // by name.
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

  // Returns no converter classes, since this class creates its StyleConverter itself as a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
