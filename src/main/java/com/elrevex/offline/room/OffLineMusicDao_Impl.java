/*
 * Keeps per-user offline music data in three SQLite tables through one RoomDatabase: albums,
 * tracks and album batch cards. Inserts go through entity adapters, which copy each getter of an
 * entity into a numbered placeholder. Updates and deletes reuse one shared prepared statement
 * each; every call acquires it, binds it in placeholder order, runs it inside a transaction and
 * releases it in a finally block. Reads bind their arguments to a pooled query, walk the cursor
 * and build entity objects one column at a time. Every update, delete and query filters on
 * user_id, so one user's rows never appear in another user's results. The constructor must run
 * first, because it creates every adapter and shared statement that the other methods use.
 */
package com.elrevex.offline.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrevex.offline.entity.AlbumBatchCardTable;
import com.elrevex.offline.entity.AlbumInfoTable;
import com.elrevex.offline.entity.MusicInfoTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OffLineMusicDao_Impl implements OffLineMusicDao {
  // The single database behind every adapter, shared statement and query in this class. Its
  // beginTransaction, setTransactionSuccessful and endTransaction calls frame each write, and
  // DBUtil.query runs each read against it.
  private final RoomDatabase __db;

  // Insert helper for album rows. One instance serves every insertAlbumInfo call: it compiles its
  // INSERT from createQuery and fills the placeholders through bind for each entity.
  private final EntityInsertionAdapter<AlbumInfoTable> __insertionAdapterOfAlbumInfoTable;

  // Insert helper for track rows. It is used only by insertMusicInfo, and its bind method fills
  // all twenty-three placeholders of the track INSERT.
  private final EntityInsertionAdapter<MusicInfoTable> __insertionAdapterOfMusicInfoTable;

  // Insert helper for batch card rows. It is used only by insertAlbumBatchCardInfo and binds
  // eleven placeholders per entity.
  private final EntityInsertionAdapter<AlbumBatchCardTable> __insertionAdapterOfAlbumBatchCardTable;

  // Shared UPDATE for album metadata. updateAlbumInfo acquires it and releases it on each call, so
  // the compiled statement is reused instead of being built again for every update.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAlbumInfo;

  // Shared UPDATE that writes only the local cover path of one album.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAlbumCoverFileInfo;

  // Shared DELETE that clears every album row of one user.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAlbumInfoByUserId;

  // Shared DELETE for a single album of one user, keyed by user_id and album_id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAlbumInfoById;

  // Shared UPDATE for the descriptive columns of a track. It leaves the local file columns and the
  // file size alone.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMusicBaseInfo;

  // Shared UPDATE that writes only music_file_size.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMusicLocalMusicFileSize;

  // Shared UPDATE that writes only local_music_file_path.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMusicLocalMusicFileInfo;

  // Shared UPDATE that writes only local_lyric_file_path.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMusicLocalLyricFileInfo;

  // Shared UPDATE that writes only local_copyright_cert_file_path.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMusicLocalCerImgFileInfo;

  // Shared DELETE that clears every track row of one user.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMusicInfoByUserId;

  // Shared DELETE keyed by user and album. It removes all tracks of that album, not one track.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMusicInfoById;

  // Shared DELETE keyed by user, album and music_id. It removes a single track.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMusicInfoByIdAndMusicId;

  // Shared DELETE that clears every batch card row of one user.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBatchCardByUserId;

  // Shared UPDATE for the descriptive columns of one batch card. The card is found by album, user
  // and profile_img.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBatchCardBaseInfo;

  // Shared UPDATE that writes only the local image path of one batch card.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBatchCardLocalImgInfo;

  // Shared DELETE for every batch card of one album of one user.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBatchCardInfoById;

  // Shared DELETE for one batch card, matched by user, album and profile_img.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBatchCardInfoByIdAndProfileImg;

  // Connects every adapter and shared statement to the same database passed in here. No SQL runs
  // in the constructor; each object supplies its query text through createQuery when a statement
  // is needed.
  public OffLineMusicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The album adapter maps AlbumInfoTable getters to the sixteen columns named in createQuery.
    // Positions in bind must follow that column list exactly.
    this.__insertionAdapterOfAlbumInfoTable = new EntityInsertionAdapter<AlbumInfoTable>(__db) {
      @Override
      public String createQuery() {
        // Sixteen columns and sixteen placeholders, filled at positions 1 to 16 in bind. nullif(?,
        // 0) turns a bound id of 0 into NULL, so an entity whose id is still 0 is inserted with a
        // NULL id, and any other id is written as given. OR ABORT makes a constraint conflict fail
        // the statement instead of replacing the existing row.
        return "INSERT OR ABORT INTO `offline_album_info_table` (`id`,`album_id`,`album_type`,`release_time`,`album_name`,`album_cover_url`,`local_album_cover_file_path`,`album_description`,`special_id`,`special_name`,`user_id`,`album_sort_index`,`album_update_time`,`special_description`,`artist_id`,`artist_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumInfoTable value) {
        // The id is a primitive, so it is always bound as a number, even when it is 0. The nullif
        // in the SQL, not this line, decides whether 0 reaches the table as NULL.
        stmt.bindLong(1, value.getId());
        // Every nullable String column uses this pattern: a null getter result is bound as SQL
        // NULL, because bindString rejects null.
        if (value.getAlbumId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlbumId());
        }
        if (value.getAlbumType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlbumType());
        }
        if (value.getReleaseTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReleaseTime());
        }
        if (value.getAlbumName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAlbumName());
        }
        if (value.getAlbumCoverUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlbumCoverUrl());
        }
        if (value.getLocalAlbumCoverFilePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocalAlbumCoverFilePath());
        }
        if (value.getAlbumDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAlbumDescription());
        }
        if (value.getSpecialId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSpecialId());
        }
        if (value.getSpecialName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSpecialName());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserId());
        }
        // Sort index and update time are primitives, so this adapter always writes a number for
        // them and can never store NULL in these two columns.
        stmt.bindLong(12, value.getAlbumSortIndex());
        // album_update_time is the value getAlbumList and getAlbumInfoById sort on, newest first.
        // The updateAlbumInfo statement never changes it, so the value inserted here is the one
        // those queries see.
        stmt.bindLong(13, value.getAlbumUpdateTime());
        if (value.getSpecialDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSpecialDescription());
        }
        if (value.getArtistId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getArtistId());
        }
        if (value.getArtistName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getArtistName());
        }
      }
    };
    // The track adapter maps MusicInfoTable getters to twenty-three columns. Positions in bind
    // follow the column order in createQuery, ending with music_file_size at 23.
    this.__insertionAdapterOfMusicInfoTable = new EntityInsertionAdapter<MusicInfoTable>(__db) {
      @Override
      public String createQuery() {
        // Twenty-three columns and twenty-three placeholders. As in the album insert, nullif(?, 0)
        // turns an id of 0 into NULL, and OR ABORT makes a duplicate-key or other constraint
        // conflict throw instead of overwriting the stored row.
        return "INSERT OR ABORT INTO `offline_music_info_table` (`id`,`music_id`,`music_name`,`album_id`,`content_status`,`trail_flag`,`download_url`,`local_music_file_path`,`style_list`,`performer`,`static_lyric`,`lyric_download_url`,`local_lyric_file_path`,`music_language`,`lyricist`,`compose`,`instrument`,`introduction`,`copyright_cert_download_url`,`local_copyright_cert_file_path`,`music_sort_index`,`user_id`,`music_file_size`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicInfoTable value) {
        // The id is bound at position 1 as a number, and the SQL maps 0 to NULL. The remaining
        // positions 2 to 22 are nullable Strings handled with bindNull or bindString.
        stmt.bindLong(1, value.getId());
        if (value.getMusicId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMusicId());
        }
        if (value.getMusicName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMusicName());
        }
        if (value.getAlbumId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAlbumId());
        }
        if (value.getContentStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContentStatus());
        }
        if (value.getTrailFlag() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTrailFlag());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDownloadUrl());
        }
        if (value.getLocalMusicFilePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalMusicFilePath());
        }
        if (value.getStyleList() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStyleList());
        }
        if (value.getPerformer() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPerformer());
        }
        if (value.getStaticLyric() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStaticLyric());
        }
        if (value.getLyricDownloadUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLyricDownloadUrl());
        }
        if (value.getLocalLyricFilePath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocalLyricFilePath());
        }
        if (value.getMusicLanguage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMusicLanguage());
        }
        if (value.getLyricist() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLyricist());
        }
        if (value.getCompose() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCompose());
        }
        if (value.getInstrument() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInstrument());
        }
        if (value.getIntroduction() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIntroduction());
        }
        if (value.getCopyrightCertDownLoadUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCopyrightCertDownLoadUrl());
        }
        if (value.getLocalCopyrightCertImgFilePath() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLocalCopyrightCertImgFilePath());
        }
        // The track sort index is a String here, unlike the int sort indexes of albums and batch
        // cards, so it is bound as text or NULL.
        if (value.getMusicSortIndex() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMusicSortIndex());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUserId());
        }
        // The file size is a primitive long at the last placeholder, so it is always written as a
        // number, with 0 when the size is not known yet.
        stmt.bindLong(23, value.getMusicFileSize());
      }
    };
    // The batch card adapter maps AlbumBatchCardTable getters to eleven columns, from id at 1 to
    // sort_index at 11.
    this.__insertionAdapterOfAlbumBatchCardTable = new EntityInsertionAdapter<AlbumBatchCardTable>(__db) {
      @Override
      public String createQuery() {
        // Eleven columns and eleven placeholders. An id of 0 becomes NULL through nullif, and a
        // constraint conflict aborts the statement and makes the insert call throw.
        return "INSERT OR ABORT INTO `offline_album_batch_card_table` (`id`,`album_id`,`special_id`,`loop_number`,`batch_number_str`,`profile_img`,`local_profile_img_file_path`,`batch_card_count`,`rarity_type`,`user_id`,`sort_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumBatchCardTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getAlbumId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlbumId());
        }
        if (value.getSpecialId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSpecialId());
        }
        if (value.getLoopNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoopNumber());
        }
        if (value.getBatchNumberStr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBatchNumberStr());
        }
        if (value.getProfileImg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProfileImg());
        }
        if (value.getLocalProfileImgPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocalProfileImgPath());
        }
        // The card count is held as a String and written to batch_card_count. The getter name and
        // the column name differ, so this position must stay at 8 to match the column list.
        if (value.getCardCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCardCount());
        }
        if (value.getRarityType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRarityType());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserId());
        }
        // sort_index is an int primitive bound at 11. queryBatchCardInfo sorts on it in ascending
        // order.
        stmt.bindLong(11, value.getSortIndex());
      }
    };
    // Created once. The same compiled statement is rebound on every updateAlbumInfo call.
    this.__preparedStmtOfUpdateAlbumInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders: twelve SET values, then album_id and user_id for the WHERE.
        // album_id appears in both places and updateAlbumInfo binds the same albumId at 1 and 13,
        // so the key keeps its value. id, local_album_cover_file_path and album_update_time are
        // absent from SET and keep their stored values.
        final String _query = "UPDATE offline_album_info_table SET album_id=?,album_type=?,release_time=?, album_name=?,album_cover_url=?,album_description=?,special_id=?,special_name=?,album_sort_index=?,special_description=?,artist_id=?,artist_name=? WHERE album_id = ? AND user_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAlbumCoverFileInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders: the new path first, then the album and user that locate the row. No
        // other album column changes.
        final String _query = "UPDATE offline_album_info_table SET local_album_cover_file_path=? WHERE album_id = ? AND user_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAlbumInfoByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder. Every album row whose user_id equals it is removed, whatever its
        // album_id.
        final String _query = "DELETE FROM offline_album_info_table WHERE user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAlbumInfoById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Acts only on the album table. Tracks and batch cards of the same album stay until their
        // own delete statements run.
        final String _query = "DELETE FROM offline_album_info_table WHERE user_id = ? AND album_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMusicBaseInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Eighteen placeholders: sixteen SET values, then music_id and user_id. music_id is only
        // in the WHERE, so this statement cannot change a track's key. local file paths and
        // music_file_size are not in SET, so an update here leaves downloaded-file information as
        // it was.
        final String _query = "UPDATE offline_music_info_table SET music_name = ?,album_id = ?,content_status=?,trail_flag=?,download_url=?,style_list=?,performer=?,static_lyric=?,lyric_download_url=?,music_language=?,lyricist=?,compose=?,instrument=?,introduction=?,copyright_cert_download_url=?,music_sort_index=? WHERE music_id = ? AND user_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMusicLocalMusicFileSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the size column alone, located by track and user. The size sits in the first
        // placeholder because SET precedes WHERE.
        final String _query = "UPDATE offline_music_info_table SET music_file_size=? WHERE music_id = ? AND user_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMusicLocalMusicFileInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes only the local track file path. The remote download_url stays as
        // updateMusicBaseInfo or the insert left it.
        final String _query = "UPDATE offline_music_info_table SET local_music_file_path=? WHERE music_id = ? AND user_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMusicLocalLyricFileInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes only the local lyric path. lyric_download_url stays unchanged, and
        // getMusicLyricFilePathByUrl matches on that column.
        final String _query = "UPDATE offline_music_info_table SET local_lyric_file_path=? WHERE music_id = ? AND user_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMusicLocalCerImgFileInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE offline_music_info_table SET local_copyright_cert_file_path=? WHERE music_id = ? AND user_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllMusicInfoByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every track of one user, across all albums.
        final String _query = "DELETE FROM offline_music_info_table WHERE user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMusicInfoById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on user and album only, so every track of that album for the user is removed in
        // one statement.
        final String _query = "DELETE FROM offline_music_info_table WHERE user_id = ? AND album_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMusicInfoByIdAndMusicId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds music_id to the album and user match, so only the rows of that one track are
        // removed.
        final String _query = "DELETE FROM offline_music_info_table WHERE user_id = ? AND album_id=? AND music_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBatchCardByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every batch card row of one user, across all albums.
        final String _query = "DELETE FROM offline_album_batch_card_table WHERE user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBatchCardBaseInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The row is located by album_id, user_id and profile_img together. profile_img serves as
        // the per-card key inside an album and is not in the SET list, so this statement cannot
        // change it. Six SET values come before the three WHERE values.
        final String _query = "UPDATE offline_album_batch_card_table SET special_id=?,batch_number_str=?,loop_number=?,batch_card_count=?,rarity_type=?,sort_index=? WHERE album_id = ? AND user_id=? AND profile_img=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBatchCardLocalImgInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes only local_profile_img_file_path. The card is located by the same three-column
        // match the base-info update uses.
        final String _query = "UPDATE offline_album_batch_card_table SET local_profile_img_file_path=? WHERE album_id = ? AND user_id=? AND profile_img=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBatchCardInfoById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every batch card of one album for one user.
        final String _query = "DELETE FROM offline_album_batch_card_table WHERE user_id = ? AND album_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBatchCardInfoByIdAndProfileImg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds profile_img to the user and album match, so only the matching card rows go.
        final String _query = "DELETE FROM offline_album_batch_card_table WHERE user_id = ? AND album_id=? AND profile_img=?";
        return _query;
      }
    };
  }

  // Inserts all given albums as one unit. If any row hits a constraint, OR ABORT throws before
  // setTransactionSuccessful is reached, and endTransaction then rolls back the rows this call
  // already inserted; with three albums and a conflict on the third, none of the three remain. An
  // empty array inserts nothing and commits an empty transaction.
  @Override
  public void insertAlbumInfo(final AlbumInfoTable... msg) {
    // Throws IllegalStateException when called from a coroutine context inherited from a
    // suspending transaction rather than from the transaction itself. It runs before
    // beginTransaction so no transaction is opened in that case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs its compiled INSERT once per element, in array order, reusing one
      // statement for the whole array.
      __insertionAdapterOfAlbumInfoTable.insert(msg);
      // Reached only after every row has gone in. Without this call, endTransaction rolls the
      // batch back even when nothing threw.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the success and the exception path, so the transaction is always closed.
      // Whether it commits depends on whether the line above ran.
      __db.endTransaction();
    }
  }

  // Inserts all given tracks in one transaction: either every row is stored or, after a constraint
  // failure, none from this call are. Each element's id of 0 becomes NULL through the SQL, so new
  // tracks can be passed with a zero id.
  @Override
  public void insertMusicInfo(final MusicInfoTable... msg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the twenty-three-column INSERT once per track, reusing the same
      // compiled statement for each one.
      __insertionAdapterOfMusicInfoTable.insert(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all given batch cards in one transaction, with the same all-or-nothing outcome on a
  // constraint failure as the album and track inserts.
  @Override
  public void insertAlbumBatchCardInfo(final AlbumBatchCardTable... msg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the eleven-column INSERT once per card, in array order.
      __insertionAdapterOfAlbumBatchCardTable.insert(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Parameters arrive in a different order from the placeholders, so each value is bound by its
  // placeholder position, not its parameter position. userId is the ninth parameter but binds at
  // 14, and albumSortIndex is the tenth but binds at 9. A call that matches no album_id and
  // user_id pair changes nothing and reports nothing, because the row count from
  // executeUpdateDelete is dropped.
  @Override
  public void updateAlbumInfo(final String albumId, final String albumType,
      final String releaseTime, final String albumName, final String albumCoverUrl,
      final String albumDescription, final String specialId, final String specialName,
      final String userId, final int albumSortIndex, final String specialDescription,
      final String artistId, final String artistName) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It must be handed back through release, which the
    // finally block does even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlbumInfo.acquire();
    int _argIndex = 1;
    // albumId fills the SET value here and the WHERE key at 13. A null albumId would write NULL
    // but also match no row, because album_id = NULL is never true in SQL, so in practice the
    // update does nothing.
    if (albumId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, albumId);
    }
    _argIndex = 2;
    if (albumType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, albumType);
    }
    _argIndex = 3;
    if (releaseTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, releaseTime);
    }
    _argIndex = 4;
    if (albumName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, albumName);
    }
    _argIndex = 5;
    if (albumCoverUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, albumCoverUrl);
    }
    _argIndex = 6;
    if (albumDescription == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, albumDescription);
    }
    _argIndex = 7;
    if (specialId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, specialId);
    }
    _argIndex = 8;
    if (specialName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, specialName);
    }
    _argIndex = 9;
    // The sort index is an int primitive, bound as a number with no null branch; 0 is written as
    // 0.
    _stmt.bindLong(_argIndex, albumSortIndex);
    _argIndex = 10;
    if (specialDescription == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, specialDescription);
    }
    _argIndex = 11;
    if (artistId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, artistId);
    }
    _argIndex = 12;
    if (artistName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, artistName);
    }
    _argIndex = 13;
    // Binds the same albumId again, this time for the WHERE clause, so the row keeps its album_id
    // while the other columns change.
    if (albumId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, albumId);
    }
    _argIndex = 14;
    // A null userId binds NULL, and user_id = NULL matches nothing, so the call updates no rows
    // rather than every user's album.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // Only the execution is inside the transaction. The binding above touches no table, so the
    // transaction stays as short as possible.
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so callers cannot tell whether any album matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, on both paths, so the next call can reuse the
      // statement.
      __preparedStmtOfUpdateAlbumInfo.release(_stmt);
    }
  }

  // Stores a local cover path for one album of one user. The path is the last parameter but the
  // first placeholder, because SET comes before WHERE. A call with albumId "a1", userId "u1" and
  // path "c.jpg" binds "c.jpg" at 1, "a1" at 2 and "u1" at 3.
  @Override
  public void updateAlbumCoverFileInfo(final String albumId, final String userId,
      final String localAlbumCoverFilePath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlbumCoverFileInfo.acquire();
    int _argIndex = 1;
    // A null path clears the stored cover path to NULL; it is not ignored.
    if (localAlbumCoverFilePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localAlbumCoverFilePath);
    }
    _argIndex = 2;
    if (albumId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, albumId);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // A single statement still runs inside an explicit transaction, committed only when
    // executeUpdateDelete returns normally.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAlbumCoverFileInfo.release(_stmt);
    }
  }

  // Removes all album rows of one user. The track and batch card tables are unaffected; clearing
  // those takes deleteAllMusicInfoByUserId and deleteAllBatchCardByUserId.
  @Override
  public void deleteAllAlbumInfoByUserId(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAlbumInfoByUserId.acquire();
    int _argIndex = 1;
    // A null userId matches no row, so nothing is deleted.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is not returned, so a user with no albums and one with many
      // look the same to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAlbumInfoByUserId.release(_stmt);
    }
  }

  // Deletes one album row, or several if the same album_id was inserted more than once for the
  // user, since every matching row goes. Placeholders follow the parameter order here: userId at
  // 1, albumId at 2.
  @Override
  public void deleteAlbumInfoById(final String userId, final String albumId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlbumInfoById.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (albumId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, albumId);
    }
    __db.beginTransaction();
    try {
      // Executes inside the transaction. Any exception skips setTransactionSuccessful, so the
      // delete is rolled back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAlbumInfoById.release(_stmt);
    }
  }

  // musicId is the first parameter but binds at 17, and userId binds at 18. musicName through
  // musicSortIndex fill placeholders 1 to 16 in parameter order. A null argument writes NULL into
  // its column; it does not mean "keep the old value", so callers must pass every field they want
  // to keep.
  @Override
  public void updateMusicBaseInfo(final String musicId, final String musicName,
      final String albumId, final String contentStatus, final String trailFlag,
      final String downloadUrl, final String styleList, final String performer,
      final String staticLyric, final String lyricDownloadUrl, final String musicLanguage,
      final String lyricist, final String compose, final String instrument,
      final String introduction, final String copyrightCertDownLoadUrl,
      final String musicSortIndex, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMusicBaseInfo.acquire();
    int _argIndex = 1;
    if (musicName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, musicName);
    }
    _argIndex = 2;
    // album_id is in the SET list, so this update can move a track to another album while its
    // music_id stays the same.
    if (albumId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, albumId);
    }
    _argIndex = 3;
    if (contentStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentStatus);
    }
    _argIndex = 4;
    if (trailFlag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, trailFlag);
    }
    _argIndex = 5;
    if (downloadUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, downloadUrl);
    }
    _argIndex = 6;
    if (styleList == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, styleList);
    }
    _argIndex = 7;
    if (performer == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, performer);
    }
    _argIndex = 8;
    if (staticLyric == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, staticLyric);
    }
    _argIndex = 9;
    if (lyricDownloadUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lyricDownloadUrl);
    }
    _argIndex = 10;
    if (musicLanguage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, musicLanguage);
    }
    _argIndex = 11;
    if (lyricist == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lyricist);
    }
    _argIndex = 12;
    if (compose == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, compose);
    }
    _argIndex = 13;
    if (instrument == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, instrument);
    }
    _argIndex = 14;
    if (introduction == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, introduction);
    }
    _argIndex = 15;
    if (copyrightCertDownLoadUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, copyrightCertDownLoadUrl);
    }
    _argIndex = 16;
    // The sort index is a String bound as text, matching the String that the track insert writes.
    if (musicSortIndex == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, musicSortIndex);
    }
    _argIndex = 17;
    // musicId is used only to find the row. A null value matches nothing, and the whole update is
    // then a no-op.
    if (musicId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, musicId);
    }
    _argIndex = 18;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMusicBaseInfo.release(_stmt);
    }
  }

  // musicFileSize is a primitive, so it always binds at 1 as a number; this method cannot store
  // NULL in the column, and 0 is written as 0. musicId and userId follow at 2 and 3.
  @Override
  public void updateMusicLocalMusicFileSize(final String musicId, final String userId,
      final long musicFileSize) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMusicLocalMusicFileSize.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, musicFileSize);
    _argIndex = 2;
    if (musicId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, musicId);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // No row count is checked, so updating the size of a track that was never inserted quietly
      // does nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMusicLocalMusicFileSize.release(_stmt);
    }
  }

  // Stores where a downloaded track file lives, for one music_id and user. A null path clears the
  // column. The path binds first because it belongs to SET.
  @Override
  public void updateMusicLocalMusicFileInfo(final String musicId, final String userId,
      final String localMusicFilePath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMusicLocalMusicFileInfo.acquire();
    int _argIndex = 1;
    if (localMusicFilePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localMusicFilePath);
    }
    _argIndex = 2;
    if (musicId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, musicId);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMusicLocalMusicFileInfo.release(_stmt);
    }
  }

  // Stores the local lyric path for one track and user. Other columns, including
  // lyric_download_url, are untouched, so getMusicLyricFilePathByUrl still matches on the URL that
  // was stored before.
  @Override
  public void updateMusicLocalLyricFileInfo(final String musicId, final String userId,
      final String localLyricFilePath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMusicLocalLyricFileInfo.acquire();
    int _argIndex = 1;
    if (localLyricFilePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localLyricFilePath);
    }
    _argIndex = 2;
    if (musicId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, musicId);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMusicLocalLyricFileInfo.release(_stmt);
    }
  }

  @Override
  public void updateMusicLocalCerImgFileInfo(final String musicId, final String userId,
      final String localCopyrightCertImgFilePath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMusicLocalCerImgFileInfo.acquire();
    int _argIndex = 1;
    if (localCopyrightCertImgFilePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localCopyrightCertImgFilePath);
    }
    _argIndex = 2;
    if (musicId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, musicId);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMusicLocalCerImgFileInfo.release(_stmt);
    }
  }

  // Removes every track row of one user in one statement and one transaction. Albums and batch
  // cards remain.
  @Override
  public void deleteAllMusicInfoByUserId(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMusicInfoByUserId.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMusicInfoByUserId.release(_stmt);
    }
  }

  // Matches on user and album only. An album holding twelve tracks for the user loses all twelve
  // rows; the three-argument overload narrows the match to one track.
  @Override
  public void deleteMusicInfoById(final String userId, final String albumId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMusicInfoById.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (albumId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, albumId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMusicInfoById.release(_stmt);
    }
  }

  // Removes the rows of one track, matched by user, album and music_id, bound at 1, 2 and 3 in
  // parameter order. A track stored under a different album_id is not touched, even with the same
  // music_id.
  @Override
  public void deleteMusicInfoById(final String userId, final String albumId, final String musicId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMusicInfoByIdAndMusicId.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (albumId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, albumId);
    }
    _argIndex = 3;
    if (musicId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, musicId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMusicInfoByIdAndMusicId.release(_stmt);
    }
  }

  // Removes every batch card row of one user. A null userId matches nothing.
  @Override
  public void deleteAllBatchCardByUserId(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBatchCardByUserId.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBatchCardByUserId.release(_stmt);
    }
  }

  // Parameters and placeholders are in different orders. specialId binds at 1, batchNumberStr at 2
  // and loopNumber at 3 (the reverse of their parameter order), cardCount at 4, rarityType at 5
  // and sortIndex at 6. albumId, userId and profileImg then fill the WHERE at 7 to 9. profileImg
  // only locates the row and is never changed here.
  @Override
  public void updateBatchCardBaseInfo(final String albumId, final String specialId,
      final String loopNumber, final String batchNumberStr, final String profileImg,
      final String cardCount, final String rarityType, final String userId, final int sortIndex) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBatchCardBaseInfo.acquire();
    int _argIndex = 1;
    if (specialId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, specialId);
    }
    _argIndex = 2;
    if (batchNumberStr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, batchNumberStr);
    }
    _argIndex = 3;
    if (loopNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loopNumber);
    }
    _argIndex = 4;
    if (cardCount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cardCount);
    }
    _argIndex = 5;
    if (rarityType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, rarityType);
    }
    _argIndex = 6;
    // sortIndex is an int primitive, bound as a number with no null case.
    _stmt.bindLong(_argIndex, sortIndex);
    _argIndex = 7;
    if (albumId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, albumId);
    }
    _argIndex = 8;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 9;
    // A null profileImg binds NULL, and profile_img = NULL matches nothing, so a card stored
    // without a profile_img cannot be updated through this method.
    if (profileImg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profileImg);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBatchCardBaseInfo.release(_stmt);
    }
  }

  // loopNumberImg is compared with profile_img at placeholder 4, so callers pass the card's
  // profile_img value there. The new local path binds first because it belongs to the SET clause,
  // followed by album and user.
  @Override
  public void updateBatchCardLocalImgInfo(final String albumId, final String userId,
      final String loopNumberImg, final String localProfileImgPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBatchCardLocalImgInfo.acquire();
    int _argIndex = 1;
    if (localProfileImgPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localProfileImgPath);
    }
    _argIndex = 2;
    if (albumId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, albumId);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    if (loopNumberImg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loopNumberImg);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBatchCardLocalImgInfo.release(_stmt);
    }
  }

  // Deletes all batch cards of one album for one user. userId binds at 1 and albumId at 2, in
  // parameter order.
  @Override
  public void deleteBatchCardInfoById(final String userId, final String albumId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBatchCardInfoById.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (albumId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, albumId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBatchCardInfoById.release(_stmt);
    }
  }

  // Deletes only the card rows whose profile_img equals the third argument, within the given user
  // and album. A null profileImg deletes nothing.
  @Override
  public void deleteBatchCardInfoById(final String userId, final String albumId,
      final String profileImg) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBatchCardInfoByIdAndProfileImg.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (albumId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, albumId);
    }
    _argIndex = 3;
    if (profileImg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profileImg);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBatchCardInfoByIdAndProfileImg.release(_stmt);
    }
  }

  // Returns every album row of one user, newest album_update_time first. An unknown or null userId
  // gives an empty list, never null. Each row is read into a new AlbumInfoTable one column at a
  // time, and the cursor and pooled query are released in finally even when mapping throws.
  @Override
  public List<AlbumInfoTable> getAlbumList(final String userId) {
    // DESC puts larger times first: rows with times 300, 100 and 200 come back as 300, 200, 100.
    // Rows with equal times come back in no guaranteed order.
    final String _sql = "SELECT * FROM offline_album_info_table WHERE user_id = ? ORDER BY album_update_time DESC";
    // Borrows a pooled query object sized for one argument. It returns to the pool through release
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Runs after binding and before any database access, so a call from the wrong coroutine
    // context fails before a cursor is opened.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is returned as is rather than copied first; null means no
    // cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop. A missing column throws
      // IllegalArgumentException instead of reading the wrong field, and because lookup is by
      // name, the column order of SELECT * does not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfAlbumType = CursorUtil.getColumnIndexOrThrow(_cursor, "album_type");
      final int _cursorIndexOfReleaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "release_time");
      final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "album_name");
      final int _cursorIndexOfAlbumCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "album_cover_url");
      final int _cursorIndexOfLocalAlbumCoverFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_album_cover_file_path");
      final int _cursorIndexOfAlbumDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "album_description");
      final int _cursorIndexOfSpecialId = CursorUtil.getColumnIndexOrThrow(_cursor, "special_id");
      final int _cursorIndexOfSpecialName = CursorUtil.getColumnIndexOrThrow(_cursor, "special_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAlbumSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "album_sort_index");
      final int _cursorIndexOfAlbumUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "album_update_time");
      final int _cursorIndexOfSpecialDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "special_description");
      final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_id");
      final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
      // Sized from the row count so the list does not grow while it is filled.
      final List<AlbumInfoTable> _result = new ArrayList<AlbumInfoTable>(_cursor.getCount());
      // Each step moves to the next row. For an empty result the first call returns false, and the
      // empty list is returned.
      while(_cursor.moveToNext()) {
        final AlbumInfoTable _item;
        final int _tmpId;
        // The id is read as an int without a null check, matching the primitive id the entity
        // constructor takes.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAlbumId;
        // A NULL column is kept as Java null instead of being turned into text, so the entity
        // shows exactly what is stored.
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
        }
        final String _tmpAlbumType;
        if (_cursor.isNull(_cursorIndexOfAlbumType)) {
          _tmpAlbumType = null;
        } else {
          _tmpAlbumType = _cursor.getString(_cursorIndexOfAlbumType);
        }
        final String _tmpReleaseTime;
        if (_cursor.isNull(_cursorIndexOfReleaseTime)) {
          _tmpReleaseTime = null;
        } else {
          _tmpReleaseTime = _cursor.getString(_cursorIndexOfReleaseTime);
        }
        final String _tmpAlbumName;
        if (_cursor.isNull(_cursorIndexOfAlbumName)) {
          _tmpAlbumName = null;
        } else {
          _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName);
        }
        final String _tmpAlbumCoverUrl;
        if (_cursor.isNull(_cursorIndexOfAlbumCoverUrl)) {
          _tmpAlbumCoverUrl = null;
        } else {
          _tmpAlbumCoverUrl = _cursor.getString(_cursorIndexOfAlbumCoverUrl);
        }
        final String _tmpLocalAlbumCoverFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalAlbumCoverFilePath)) {
          _tmpLocalAlbumCoverFilePath = null;
        } else {
          _tmpLocalAlbumCoverFilePath = _cursor.getString(_cursorIndexOfLocalAlbumCoverFilePath);
        }
        final String _tmpAlbumDescription;
        if (_cursor.isNull(_cursorIndexOfAlbumDescription)) {
          _tmpAlbumDescription = null;
        } else {
          _tmpAlbumDescription = _cursor.getString(_cursorIndexOfAlbumDescription);
        }
        final String _tmpSpecialId;
        if (_cursor.isNull(_cursorIndexOfSpecialId)) {
          _tmpSpecialId = null;
        } else {
          _tmpSpecialId = _cursor.getString(_cursorIndexOfSpecialId);
        }
        final String _tmpSpecialName;
        if (_cursor.isNull(_cursorIndexOfSpecialName)) {
          _tmpSpecialName = null;
        } else {
          _tmpSpecialName = _cursor.getString(_cursorIndexOfSpecialName);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpAlbumSortIndex;
        // Sort index and update time are read straight into primitives, matching the primitives
        // the insert adapter writes.
        _tmpAlbumSortIndex = _cursor.getInt(_cursorIndexOfAlbumSortIndex);
        final long _tmpAlbumUpdateTime;
        _tmpAlbumUpdateTime = _cursor.getLong(_cursorIndexOfAlbumUpdateTime);
        final String _tmpSpecialDescription;
        if (_cursor.isNull(_cursorIndexOfSpecialDescription)) {
          _tmpSpecialDescription = null;
        } else {
          _tmpSpecialDescription = _cursor.getString(_cursorIndexOfSpecialDescription);
        }
        final String _tmpArtistId;
        if (_cursor.isNull(_cursorIndexOfArtistId)) {
          _tmpArtistId = null;
        } else {
          _tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
        }
        final String _tmpArtistName;
        if (_cursor.isNull(_cursorIndexOfArtistName)) {
          _tmpArtistName = null;
        } else {
          _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
        }
        // Arguments are positional and must follow AlbumInfoTable's constructor order. Swapping
        // two adjacent String values still compiles but silently swaps the data.
        _item = new AlbumInfoTable(_tmpId,_tmpAlbumId,_tmpAlbumType,_tmpReleaseTime,_tmpAlbumName,_tmpAlbumCoverUrl,_tmpLocalAlbumCoverFilePath,_tmpAlbumDescription,_tmpSpecialId,_tmpSpecialName,_tmpUserId,_tmpAlbumSortIndex,_tmpAlbumUpdateTime,_tmpSpecialDescription,_tmpArtistId,_tmpArtistName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool. Both steps run even
      // when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a list, not a single album, because nothing here stops the same album_id from being
  // inserted more than once for a user. All matches come back newest first, and none gives an
  // empty list.
  @Override
  public List<AlbumInfoTable> getAlbumInfoById(final String albumId, final String userId) {
    final String _sql = "SELECT * FROM offline_album_info_table WHERE album_id = ? AND user_id = ? ORDER BY album_update_time DESC";
    // Two arguments, bound in the order they appear in the SQL: album at 1, user at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (albumId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, albumId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Same read path as getAlbumList: an uncopied cursor and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once per call, so the per-row loop only reads by position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfAlbumType = CursorUtil.getColumnIndexOrThrow(_cursor, "album_type");
      final int _cursorIndexOfReleaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "release_time");
      final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "album_name");
      final int _cursorIndexOfAlbumCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "album_cover_url");
      final int _cursorIndexOfLocalAlbumCoverFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_album_cover_file_path");
      final int _cursorIndexOfAlbumDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "album_description");
      final int _cursorIndexOfSpecialId = CursorUtil.getColumnIndexOrThrow(_cursor, "special_id");
      final int _cursorIndexOfSpecialName = CursorUtil.getColumnIndexOrThrow(_cursor, "special_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAlbumSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "album_sort_index");
      final int _cursorIndexOfAlbumUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "album_update_time");
      final int _cursorIndexOfSpecialDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "special_description");
      final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_id");
      final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
      // An empty list is returned when no album matches, so callers check isEmpty rather than
      // null.
      final List<AlbumInfoTable> _result = new ArrayList<AlbumInfoTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlbumInfoTable _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAlbumId;
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
        }
        final String _tmpAlbumType;
        if (_cursor.isNull(_cursorIndexOfAlbumType)) {
          _tmpAlbumType = null;
        } else {
          _tmpAlbumType = _cursor.getString(_cursorIndexOfAlbumType);
        }
        final String _tmpReleaseTime;
        if (_cursor.isNull(_cursorIndexOfReleaseTime)) {
          _tmpReleaseTime = null;
        } else {
          _tmpReleaseTime = _cursor.getString(_cursorIndexOfReleaseTime);
        }
        final String _tmpAlbumName;
        if (_cursor.isNull(_cursorIndexOfAlbumName)) {
          _tmpAlbumName = null;
        } else {
          _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName);
        }
        final String _tmpAlbumCoverUrl;
        if (_cursor.isNull(_cursorIndexOfAlbumCoverUrl)) {
          _tmpAlbumCoverUrl = null;
        } else {
          _tmpAlbumCoverUrl = _cursor.getString(_cursorIndexOfAlbumCoverUrl);
        }
        final String _tmpLocalAlbumCoverFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalAlbumCoverFilePath)) {
          _tmpLocalAlbumCoverFilePath = null;
        } else {
          _tmpLocalAlbumCoverFilePath = _cursor.getString(_cursorIndexOfLocalAlbumCoverFilePath);
        }
        final String _tmpAlbumDescription;
        if (_cursor.isNull(_cursorIndexOfAlbumDescription)) {
          _tmpAlbumDescription = null;
        } else {
          _tmpAlbumDescription = _cursor.getString(_cursorIndexOfAlbumDescription);
        }
        final String _tmpSpecialId;
        if (_cursor.isNull(_cursorIndexOfSpecialId)) {
          _tmpSpecialId = null;
        } else {
          _tmpSpecialId = _cursor.getString(_cursorIndexOfSpecialId);
        }
        final String _tmpSpecialName;
        if (_cursor.isNull(_cursorIndexOfSpecialName)) {
          _tmpSpecialName = null;
        } else {
          _tmpSpecialName = _cursor.getString(_cursorIndexOfSpecialName);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpAlbumSortIndex;
        // Read as an int with no null branch, matching the insert adapter, which always writes a
        // number.
        _tmpAlbumSortIndex = _cursor.getInt(_cursorIndexOfAlbumSortIndex);
        final long _tmpAlbumUpdateTime;
        _tmpAlbumUpdateTime = _cursor.getLong(_cursorIndexOfAlbumUpdateTime);
        final String _tmpSpecialDescription;
        if (_cursor.isNull(_cursorIndexOfSpecialDescription)) {
          _tmpSpecialDescription = null;
        } else {
          _tmpSpecialDescription = _cursor.getString(_cursorIndexOfSpecialDescription);
        }
        final String _tmpArtistId;
        if (_cursor.isNull(_cursorIndexOfArtistId)) {
          _tmpArtistId = null;
        } else {
          _tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
        }
        final String _tmpArtistName;
        if (_cursor.isNull(_cursorIndexOfArtistName)) {
          _tmpArtistName = null;
        } else {
          _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
        }
        // Builds the entity with the same sixteen positional arguments, in the same order, as
        // getAlbumList.
        _item = new AlbumInfoTable(_tmpId,_tmpAlbumId,_tmpAlbumType,_tmpReleaseTime,_tmpAlbumName,_tmpAlbumCoverUrl,_tmpLocalAlbumCoverFilePath,_tmpAlbumDescription,_tmpSpecialId,_tmpSpecialName,_tmpUserId,_tmpAlbumSortIndex,_tmpAlbumUpdateTime,_tmpSpecialDescription,_tmpArtistId,_tmpArtistName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the tracks of one album for one user, sorted by music_sort_index in ascending order.
  // No match gives an empty list.
  @Override
  public List<MusicInfoTable> getMusicListByAlbumId(final String albumId, final String userId) {
    // No DESC here, so the lowest sort index comes first.
    final String _sql = "SELECT * FROM offline_music_info_table WHERE album_id = ? AND user_id = ? ORDER BY music_sort_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (albumId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, albumId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the bound query with the same uncopied cursor and no cancellation signal as the album
    // reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolves all twenty-three column positions before reading any row. Any missing name throws
      // before the list is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
      final int _cursorIndexOfMusicName = CursorUtil.getColumnIndexOrThrow(_cursor, "music_name");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfContentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "content_status");
      final int _cursorIndexOfTrailFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "trail_flag");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
      final int _cursorIndexOfLocalMusicFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_music_file_path");
      final int _cursorIndexOfStyleList = CursorUtil.getColumnIndexOrThrow(_cursor, "style_list");
      final int _cursorIndexOfPerformer = CursorUtil.getColumnIndexOrThrow(_cursor, "performer");
      final int _cursorIndexOfStaticLyric = CursorUtil.getColumnIndexOrThrow(_cursor, "static_lyric");
      final int _cursorIndexOfLyricDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lyric_download_url");
      final int _cursorIndexOfLocalLyricFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_lyric_file_path");
      final int _cursorIndexOfMusicLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "music_language");
      final int _cursorIndexOfLyricist = CursorUtil.getColumnIndexOrThrow(_cursor, "lyricist");
      final int _cursorIndexOfCompose = CursorUtil.getColumnIndexOrThrow(_cursor, "compose");
      final int _cursorIndexOfInstrument = CursorUtil.getColumnIndexOrThrow(_cursor, "instrument");
      final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
      final int _cursorIndexOfCopyrightCertDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright_cert_download_url");
      final int _cursorIndexOfLocalCopyrightCertFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_copyright_cert_file_path");
      final int _cursorIndexOfMusicSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "music_sort_index");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // music_file_size is the last column in the entity constructor, and it is read into a
      // primitive long.
      final int _cursorIndexOfMusicFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "music_file_size");
      final List<MusicInfoTable> _result = new ArrayList<MusicInfoTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MusicInfoTable _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpMusicId;
        if (_cursor.isNull(_cursorIndexOfMusicId)) {
          _tmpMusicId = null;
        } else {
          _tmpMusicId = _cursor.getString(_cursorIndexOfMusicId);
        }
        final String _tmpMusicName;
        if (_cursor.isNull(_cursorIndexOfMusicName)) {
          _tmpMusicName = null;
        } else {
          _tmpMusicName = _cursor.getString(_cursorIndexOfMusicName);
        }
        final String _tmpAlbumId;
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
        }
        final String _tmpContentStatus;
        if (_cursor.isNull(_cursorIndexOfContentStatus)) {
          _tmpContentStatus = null;
        } else {
          _tmpContentStatus = _cursor.getString(_cursorIndexOfContentStatus);
        }
        final String _tmpTrailFlag;
        if (_cursor.isNull(_cursorIndexOfTrailFlag)) {
          _tmpTrailFlag = null;
        } else {
          _tmpTrailFlag = _cursor.getString(_cursorIndexOfTrailFlag);
        }
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final String _tmpLocalMusicFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalMusicFilePath)) {
          _tmpLocalMusicFilePath = null;
        } else {
          _tmpLocalMusicFilePath = _cursor.getString(_cursorIndexOfLocalMusicFilePath);
        }
        final String _tmpStyleList;
        if (_cursor.isNull(_cursorIndexOfStyleList)) {
          _tmpStyleList = null;
        } else {
          _tmpStyleList = _cursor.getString(_cursorIndexOfStyleList);
        }
        final String _tmpPerformer;
        if (_cursor.isNull(_cursorIndexOfPerformer)) {
          _tmpPerformer = null;
        } else {
          _tmpPerformer = _cursor.getString(_cursorIndexOfPerformer);
        }
        final String _tmpStaticLyric;
        if (_cursor.isNull(_cursorIndexOfStaticLyric)) {
          _tmpStaticLyric = null;
        } else {
          _tmpStaticLyric = _cursor.getString(_cursorIndexOfStaticLyric);
        }
        final String _tmpLyricDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfLyricDownloadUrl)) {
          _tmpLyricDownloadUrl = null;
        } else {
          _tmpLyricDownloadUrl = _cursor.getString(_cursorIndexOfLyricDownloadUrl);
        }
        final String _tmpLocalLyricFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalLyricFilePath)) {
          _tmpLocalLyricFilePath = null;
        } else {
          _tmpLocalLyricFilePath = _cursor.getString(_cursorIndexOfLocalLyricFilePath);
        }
        final String _tmpMusicLanguage;
        if (_cursor.isNull(_cursorIndexOfMusicLanguage)) {
          _tmpMusicLanguage = null;
        } else {
          _tmpMusicLanguage = _cursor.getString(_cursorIndexOfMusicLanguage);
        }
        final String _tmpLyricist;
        if (_cursor.isNull(_cursorIndexOfLyricist)) {
          _tmpLyricist = null;
        } else {
          _tmpLyricist = _cursor.getString(_cursorIndexOfLyricist);
        }
        final String _tmpCompose;
        if (_cursor.isNull(_cursorIndexOfCompose)) {
          _tmpCompose = null;
        } else {
          _tmpCompose = _cursor.getString(_cursorIndexOfCompose);
        }
        final String _tmpInstrument;
        if (_cursor.isNull(_cursorIndexOfInstrument)) {
          _tmpInstrument = null;
        } else {
          _tmpInstrument = _cursor.getString(_cursorIndexOfInstrument);
        }
        final String _tmpIntroduction;
        if (_cursor.isNull(_cursorIndexOfIntroduction)) {
          _tmpIntroduction = null;
        } else {
          _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
        }
        final String _tmpCopyrightCertDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfCopyrightCertDownloadUrl)) {
          _tmpCopyrightCertDownloadUrl = null;
        } else {
          _tmpCopyrightCertDownloadUrl = _cursor.getString(_cursorIndexOfCopyrightCertDownloadUrl);
        }
        final String _tmpLocalCopyrightCertFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalCopyrightCertFilePath)) {
          _tmpLocalCopyrightCertFilePath = null;
        } else {
          _tmpLocalCopyrightCertFilePath = _cursor.getString(_cursorIndexOfLocalCopyrightCertFilePath);
        }
        final String _tmpMusicSortIndex;
        if (_cursor.isNull(_cursorIndexOfMusicSortIndex)) {
          _tmpMusicSortIndex = null;
        } else {
          _tmpMusicSortIndex = _cursor.getString(_cursorIndexOfMusicSortIndex);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final long _tmpMusicFileSize;
        // Read with getLong and no null check, matching the primitive long that the insert and
        // size update always write.
        _tmpMusicFileSize = _cursor.getLong(_cursorIndexOfMusicFileSize);
        // Twenty-three positional arguments. Their order must match MusicInfoTable's constructor,
        // or String fields are assigned to the wrong properties without any error.
        _item = new MusicInfoTable(_tmpId,_tmpMusicId,_tmpMusicName,_tmpAlbumId,_tmpContentStatus,_tmpTrailFlag,_tmpDownloadUrl,_tmpLocalMusicFilePath,_tmpStyleList,_tmpPerformer,_tmpStaticLyric,_tmpLyricDownloadUrl,_tmpLocalLyricFilePath,_tmpMusicLanguage,_tmpLyricist,_tmpCompose,_tmpInstrument,_tmpIntroduction,_tmpCopyrightCertDownloadUrl,_tmpLocalCopyrightCertFilePath,_tmpMusicSortIndex,_tmpUserId,_tmpMusicFileSize);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor, then returns the query object to the pool, whether or not mapping
      // finished.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a track by music_id within one user and returns every matching row, sorted by
  // music_sort_index. The same music_id can appear under several albums, so the list may hold more
  // than one entry; no match gives an empty list.
  @Override
  public List<MusicInfoTable> getMusicInfoByMusicId(final String musicId, final String userId) {
    // Filters on music_id and user only, with no album, unlike the three-argument delete.
    final String _sql = "SELECT * FROM offline_music_info_table WHERE music_id = ? AND user_id = ? ORDER BY music_sort_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (musicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, musicId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Executes the two-argument query with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
      final int _cursorIndexOfMusicName = CursorUtil.getColumnIndexOrThrow(_cursor, "music_name");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfContentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "content_status");
      final int _cursorIndexOfTrailFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "trail_flag");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "download_url");
      final int _cursorIndexOfLocalMusicFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_music_file_path");
      final int _cursorIndexOfStyleList = CursorUtil.getColumnIndexOrThrow(_cursor, "style_list");
      final int _cursorIndexOfPerformer = CursorUtil.getColumnIndexOrThrow(_cursor, "performer");
      final int _cursorIndexOfStaticLyric = CursorUtil.getColumnIndexOrThrow(_cursor, "static_lyric");
      final int _cursorIndexOfLyricDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lyric_download_url");
      final int _cursorIndexOfLocalLyricFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_lyric_file_path");
      final int _cursorIndexOfMusicLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "music_language");
      final int _cursorIndexOfLyricist = CursorUtil.getColumnIndexOrThrow(_cursor, "lyricist");
      final int _cursorIndexOfCompose = CursorUtil.getColumnIndexOrThrow(_cursor, "compose");
      final int _cursorIndexOfInstrument = CursorUtil.getColumnIndexOrThrow(_cursor, "instrument");
      final int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
      final int _cursorIndexOfCopyrightCertDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright_cert_download_url");
      final int _cursorIndexOfLocalCopyrightCertFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_copyright_cert_file_path");
      final int _cursorIndexOfMusicSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "music_sort_index");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMusicFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "music_file_size");
      // Sized from the cursor count, and empty when the track is not stored for this user.
      final List<MusicInfoTable> _result = new ArrayList<MusicInfoTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MusicInfoTable _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpMusicId;
        if (_cursor.isNull(_cursorIndexOfMusicId)) {
          _tmpMusicId = null;
        } else {
          _tmpMusicId = _cursor.getString(_cursorIndexOfMusicId);
        }
        final String _tmpMusicName;
        if (_cursor.isNull(_cursorIndexOfMusicName)) {
          _tmpMusicName = null;
        } else {
          _tmpMusicName = _cursor.getString(_cursorIndexOfMusicName);
        }
        final String _tmpAlbumId;
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
        }
        final String _tmpContentStatus;
        if (_cursor.isNull(_cursorIndexOfContentStatus)) {
          _tmpContentStatus = null;
        } else {
          _tmpContentStatus = _cursor.getString(_cursorIndexOfContentStatus);
        }
        final String _tmpTrailFlag;
        if (_cursor.isNull(_cursorIndexOfTrailFlag)) {
          _tmpTrailFlag = null;
        } else {
          _tmpTrailFlag = _cursor.getString(_cursorIndexOfTrailFlag);
        }
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final String _tmpLocalMusicFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalMusicFilePath)) {
          _tmpLocalMusicFilePath = null;
        } else {
          _tmpLocalMusicFilePath = _cursor.getString(_cursorIndexOfLocalMusicFilePath);
        }
        final String _tmpStyleList;
        if (_cursor.isNull(_cursorIndexOfStyleList)) {
          _tmpStyleList = null;
        } else {
          _tmpStyleList = _cursor.getString(_cursorIndexOfStyleList);
        }
        final String _tmpPerformer;
        if (_cursor.isNull(_cursorIndexOfPerformer)) {
          _tmpPerformer = null;
        } else {
          _tmpPerformer = _cursor.getString(_cursorIndexOfPerformer);
        }
        final String _tmpStaticLyric;
        if (_cursor.isNull(_cursorIndexOfStaticLyric)) {
          _tmpStaticLyric = null;
        } else {
          _tmpStaticLyric = _cursor.getString(_cursorIndexOfStaticLyric);
        }
        final String _tmpLyricDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfLyricDownloadUrl)) {
          _tmpLyricDownloadUrl = null;
        } else {
          _tmpLyricDownloadUrl = _cursor.getString(_cursorIndexOfLyricDownloadUrl);
        }
        final String _tmpLocalLyricFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalLyricFilePath)) {
          _tmpLocalLyricFilePath = null;
        } else {
          _tmpLocalLyricFilePath = _cursor.getString(_cursorIndexOfLocalLyricFilePath);
        }
        final String _tmpMusicLanguage;
        if (_cursor.isNull(_cursorIndexOfMusicLanguage)) {
          _tmpMusicLanguage = null;
        } else {
          _tmpMusicLanguage = _cursor.getString(_cursorIndexOfMusicLanguage);
        }
        final String _tmpLyricist;
        if (_cursor.isNull(_cursorIndexOfLyricist)) {
          _tmpLyricist = null;
        } else {
          _tmpLyricist = _cursor.getString(_cursorIndexOfLyricist);
        }
        final String _tmpCompose;
        if (_cursor.isNull(_cursorIndexOfCompose)) {
          _tmpCompose = null;
        } else {
          _tmpCompose = _cursor.getString(_cursorIndexOfCompose);
        }
        final String _tmpInstrument;
        if (_cursor.isNull(_cursorIndexOfInstrument)) {
          _tmpInstrument = null;
        } else {
          _tmpInstrument = _cursor.getString(_cursorIndexOfInstrument);
        }
        final String _tmpIntroduction;
        if (_cursor.isNull(_cursorIndexOfIntroduction)) {
          _tmpIntroduction = null;
        } else {
          _tmpIntroduction = _cursor.getString(_cursorIndexOfIntroduction);
        }
        final String _tmpCopyrightCertDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfCopyrightCertDownloadUrl)) {
          _tmpCopyrightCertDownloadUrl = null;
        } else {
          _tmpCopyrightCertDownloadUrl = _cursor.getString(_cursorIndexOfCopyrightCertDownloadUrl);
        }
        final String _tmpLocalCopyrightCertFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalCopyrightCertFilePath)) {
          _tmpLocalCopyrightCertFilePath = null;
        } else {
          _tmpLocalCopyrightCertFilePath = _cursor.getString(_cursorIndexOfLocalCopyrightCertFilePath);
        }
        final String _tmpMusicSortIndex;
        if (_cursor.isNull(_cursorIndexOfMusicSortIndex)) {
          _tmpMusicSortIndex = null;
        } else {
          _tmpMusicSortIndex = _cursor.getString(_cursorIndexOfMusicSortIndex);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final long _tmpMusicFileSize;
        _tmpMusicFileSize = _cursor.getLong(_cursorIndexOfMusicFileSize);
        // Same positional construction as in getMusicListByAlbumId, so both methods return
        // identically shaped entities.
        _item = new MusicInfoTable(_tmpId,_tmpMusicId,_tmpMusicName,_tmpAlbumId,_tmpContentStatus,_tmpTrailFlag,_tmpDownloadUrl,_tmpLocalMusicFilePath,_tmpStyleList,_tmpPerformer,_tmpStaticLyric,_tmpLyricDownloadUrl,_tmpLocalLyricFilePath,_tmpMusicLanguage,_tmpLyricist,_tmpCompose,_tmpInstrument,_tmpIntroduction,_tmpCopyrightCertDownloadUrl,_tmpLocalCopyrightCertFilePath,_tmpMusicSortIndex,_tmpUserId,_tmpMusicFileSize);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the stored local lyric path of one track, but only when the stored lyric_download_url
  // equals lyricUrl. An empty list means no row matched. A list holding null means the row exists
  // but its local path is NULL. A null lyricUrl matches nothing, because equality with NULL is
  // never true.
  @Override
  public List<String> getMusicLyricFilePathByUrl(final String userId, final String albumId,
      final String musicId, final String lyricUrl) {
    // Selects a single column, so the loop below reads position 0 instead of looking up indexes by
    // name.
    final String _sql = "SELECT local_lyric_file_path FROM offline_music_info_table WHERE user_id=? AND album_id=? AND music_id=? AND lyric_download_url=?";
    // Four arguments, bound at 1 to 4 in the same order as the method parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (albumId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, albumId);
    }
    _argIndex = 3;
    if (musicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, musicId);
    }
    _argIndex = 4;
    if (lyricUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lyricUrl);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs against the database with no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Position 0 is local_lyric_file_path, the only selected column. A NULL there is added to
        // the list as null rather than skipped, so the list size equals the number of matching
        // rows.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all batch cards of one album for one user, sorted by sort_index in ascending order. An
  // empty list means the album has no stored cards for that user.
  @Override
  public List<AlbumBatchCardTable> queryBatchCardInfo(final String albumId, final String userId) {
    final String _sql = "SELECT * FROM offline_album_batch_card_table WHERE album_id=? AND user_id = ? ORDER BY sort_index";
    // Pooled query object for two arguments: album at 1, user at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (albumId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, albumId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfSpecialId = CursorUtil.getColumnIndexOrThrow(_cursor, "special_id");
      final int _cursorIndexOfLoopNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "loop_number");
      final int _cursorIndexOfBatchNumberStr = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_number_str");
      final int _cursorIndexOfProfileImg = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_img");
      // The column is local_profile_img_file_path, but the entity field is LocalProfileImgPath;
      // the lookup uses the column name.
      final int _cursorIndexOfLocalProfileImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_profile_img_file_path");
      // batch_card_count is read into the entity's card count, so the column and field names
      // differ.
      final int _cursorIndexOfCardCount = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_card_count");
      final int _cursorIndexOfRarityType = CursorUtil.getColumnIndexOrThrow(_cursor, "rarity_type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_index");
      final List<AlbumBatchCardTable> _result = new ArrayList<AlbumBatchCardTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlbumBatchCardTable _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAlbumId;
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
        }
        final String _tmpSpecialId;
        if (_cursor.isNull(_cursorIndexOfSpecialId)) {
          _tmpSpecialId = null;
        } else {
          _tmpSpecialId = _cursor.getString(_cursorIndexOfSpecialId);
        }
        final String _tmpLoopNumber;
        if (_cursor.isNull(_cursorIndexOfLoopNumber)) {
          _tmpLoopNumber = null;
        } else {
          _tmpLoopNumber = _cursor.getString(_cursorIndexOfLoopNumber);
        }
        final String _tmpBatchNumberStr;
        if (_cursor.isNull(_cursorIndexOfBatchNumberStr)) {
          _tmpBatchNumberStr = null;
        } else {
          _tmpBatchNumberStr = _cursor.getString(_cursorIndexOfBatchNumberStr);
        }
        final String _tmpProfileImg;
        if (_cursor.isNull(_cursorIndexOfProfileImg)) {
          _tmpProfileImg = null;
        } else {
          _tmpProfileImg = _cursor.getString(_cursorIndexOfProfileImg);
        }
        final String _tmpLocalProfileImgPath;
        if (_cursor.isNull(_cursorIndexOfLocalProfileImgPath)) {
          _tmpLocalProfileImgPath = null;
        } else {
          _tmpLocalProfileImgPath = _cursor.getString(_cursorIndexOfLocalProfileImgPath);
        }
        final String _tmpCardCount;
        if (_cursor.isNull(_cursorIndexOfCardCount)) {
          _tmpCardCount = null;
        } else {
          _tmpCardCount = _cursor.getString(_cursorIndexOfCardCount);
        }
        final String _tmpRarityType;
        if (_cursor.isNull(_cursorIndexOfRarityType)) {
          _tmpRarityType = null;
        } else {
          _tmpRarityType = _cursor.getString(_cursorIndexOfRarityType);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpSortIndex;
        // sort_index is read into a primitive int with no null check. This is the column the query
        // sorts on.
        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
        // Eleven positional arguments, in AlbumBatchCardTable's constructor order.
        _item = new AlbumBatchCardTable(_tmpId,_tmpAlbumId,_tmpSpecialId,_tmpLoopNumber,_tmpBatchNumberStr,_tmpProfileImg,_tmpLocalProfileImgPath,_tmpCardCount,_tmpRarityType,_tmpUserId,_tmpSortIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as the two-argument query, narrowed to the cards whose profile_img equals
  // looperNumberImg. A null looperNumberImg matches no row, so the result is empty.
  @Override
  public List<AlbumBatchCardTable> queryBatchCardInfo(final String albumId, final String userId,
      final String looperNumberImg) {
    // Three conditions, bound in SQL order: album at 1, user at 2 and profile_img at 3.
    final String _sql = "SELECT * FROM offline_album_batch_card_table WHERE album_id=? AND user_id = ? AND profile_img=? ORDER BY sort_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (albumId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, albumId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (looperNumberImg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, looperNumberImg);
    }
    // The same context check as every other read, run after binding and before the cursor opens.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfSpecialId = CursorUtil.getColumnIndexOrThrow(_cursor, "special_id");
      final int _cursorIndexOfLoopNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "loop_number");
      final int _cursorIndexOfBatchNumberStr = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_number_str");
      final int _cursorIndexOfProfileImg = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_img");
      final int _cursorIndexOfLocalProfileImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_profile_img_file_path");
      final int _cursorIndexOfCardCount = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_card_count");
      final int _cursorIndexOfRarityType = CursorUtil.getColumnIndexOrThrow(_cursor, "rarity_type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_index");
      // Empty when no card of this album and user has the given profile_img.
      final List<AlbumBatchCardTable> _result = new ArrayList<AlbumBatchCardTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlbumBatchCardTable _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAlbumId;
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
        }
        final String _tmpSpecialId;
        if (_cursor.isNull(_cursorIndexOfSpecialId)) {
          _tmpSpecialId = null;
        } else {
          _tmpSpecialId = _cursor.getString(_cursorIndexOfSpecialId);
        }
        final String _tmpLoopNumber;
        if (_cursor.isNull(_cursorIndexOfLoopNumber)) {
          _tmpLoopNumber = null;
        } else {
          _tmpLoopNumber = _cursor.getString(_cursorIndexOfLoopNumber);
        }
        final String _tmpBatchNumberStr;
        if (_cursor.isNull(_cursorIndexOfBatchNumberStr)) {
          _tmpBatchNumberStr = null;
        } else {
          _tmpBatchNumberStr = _cursor.getString(_cursorIndexOfBatchNumberStr);
        }
        final String _tmpProfileImg;
        if (_cursor.isNull(_cursorIndexOfProfileImg)) {
          _tmpProfileImg = null;
        } else {
          _tmpProfileImg = _cursor.getString(_cursorIndexOfProfileImg);
        }
        final String _tmpLocalProfileImgPath;
        if (_cursor.isNull(_cursorIndexOfLocalProfileImgPath)) {
          _tmpLocalProfileImgPath = null;
        } else {
          _tmpLocalProfileImgPath = _cursor.getString(_cursorIndexOfLocalProfileImgPath);
        }
        final String _tmpCardCount;
        if (_cursor.isNull(_cursorIndexOfCardCount)) {
          _tmpCardCount = null;
        } else {
          _tmpCardCount = _cursor.getString(_cursorIndexOfCardCount);
        }
        final String _tmpRarityType;
        if (_cursor.isNull(_cursorIndexOfRarityType)) {
          _tmpRarityType = null;
        } else {
          _tmpRarityType = _cursor.getString(_cursorIndexOfRarityType);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
        // Builds each card with the same positional argument order as the two-argument query.
        _item = new AlbumBatchCardTable(_tmpId,_tmpAlbumId,_tmpSpecialId,_tmpLoopNumber,_tmpBatchNumberStr,_tmpProfileImg,_tmpLocalProfileImgPath,_tmpCardCount,_tmpRarityType,_tmpUserId,_tmpSortIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the pooled query object is returned.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that no type converters are needed. Every column maps to a String, int or long, which
  // the binders and cursor reads above handle directly, so the empty list is the correct answer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
