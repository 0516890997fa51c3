/*
 * Declares the Room queries over three offline tables (albums, tracks and album batch cards), with
 * every read, update and delete scoped by user_id so rows for several users can sit side by side.
 * Inserts use REPLACE, so saving a row whose key already exists overwrites it rather than failing.
 * The broad metadata updates leave the local_* file path columns and music_file_size alone; those
 * are written only by the narrow single-column updates. Deletes come per item, per album and per
 * user, and clearing one user takes the three per-user deletes, one per table. None of the methods
 * suspend, and the database builder does not allow main-thread queries, so callers must run them
 * on a background thread.
 */
package com.elrevex.offline.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elrevex.offline.entity.AlbumBatchCardTable
import com.elrevex.offline.entity.AlbumInfoTable
import com.elrevex.offline.entity.MusicInfoTable

@Dao
interface OffLineMusicDao {
    /**
     * Returns the user's albums ordered by album_sort_index, or an empty list if none are stored.
     */
    @Query("SELECT * FROM OfflineMusiAlbumTable WHERE user_id = :userId ORDER BY album_sort_index")
    fun getAlbumList(userId: String): List<AlbumInfoTable>

    /**
     * Returns a list rather than a single row; an empty list means this album is not stored for
     * this user.
     */
    @Query("SELECT * FROM OfflineMusiAlbumTable WHERE album_id = :albumId and user_id = :userId ORDER BY album_sort_index")
    fun getAlbumInfoById(albumId: String, userId: String): List<AlbumInfoTable>

    @Query("SELECT * FROM OfflineMusiInfoTable WHERE album_id = :albumId and user_id = :userId")
    fun getMusicListByAlbumId(albumId: String, userId: String): List<MusicInfoTable>

    @Query("SELECT * FROM OfflineMusiInfoTable WHERE music_id = :musicId and user_id = :userId")
    fun getMusicInfoByMusicId(musicId: String, userId: String): List<MusicInfoTable>

    /**
     * The path comes back only if the stored lyric_download_url equals lyricUrl, so a lyric saved
     * from a different URL yields an empty list.
     */
    @Query("SELECT local_lyric_file_path FROM OfflineMusiInfoTable WHERE user_id = :userId and album_id = :albumId and " +
            "music_id = :musicId and lyric_download_url = :lyricUrl")
    fun getMusicLyricFilePathByUrl(userId: String, albumId: String, musicId: String, lyricUrl: String): List<String>

    /**
     * REPLACE deletes the conflicting row and inserts the new one, so every column, local file
     * paths included, takes the passed object's values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAlbumInfo(vararg msg: AlbumInfoTable)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMusicInfo(vararg msg: MusicInfoTable)

    @Query("SELECT * FROM OfflineMusiBatchCardTable WHERE album_id = :albumId and user_id = :userId")
    fun queryBatchCardInfo(albumId: String, userId: String): List<AlbumBatchCardTable>

    /**
     * Same as the overload above, further narrowed to rows whose looper_number_img equals
     * looperNumberImg.
     */
    @Query("SELECT * FROM OfflineMusiBatchCardTable WHERE album_id = :albumId and user_id = :userId and looper_number_img = :looperNumberImg")
    fun queryBatchCardInfo(albumId: String, userId: String, looperNumberImg: String): List<AlbumBatchCardTable>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAlbumBatchCardInfo(vararg msg: AlbumBatchCardTable)

    /**
     * Parameters are userId then albumId, the reverse of the SQL; Room binds by name, but swapped
     * arguments at a call site match no rows and delete nothing.
     */
    @Query("DELETE FROM OfflineMusiBatchCardTable WHERE album_id = :albumId and user_id = :userId")
    fun deleteBatchCardInfoById(userId: String, albumId: String)

    /**
     * Removes only the card rows of this album whose profile_img matches.
     */
    @Query("DELETE FROM OfflineMusiBatchCardTable WHERE album_id = :albumId and user_id = :userId and profile_img = :profileImg")
    fun deleteBatchCardInfoById(userId: String, albumId: String, profileImg: String)

    @Query("DELETE FROM OfflineMusiBatchCardTable WHERE user_id = :userId")
    fun deleteAllBatchCardByUserId(userId: String)

    @Query("DELETE FROM OfflineMusiAlbumTable WHERE album_id = :albumId and user_id = :userId")
    fun deleteAlbumInfoById(userId: String, albumId: String)

    @Query("DELETE FROM OfflineMusiAlbumTable WHERE user_id = :userId")
    fun deleteAllAlbumInfoByUserId(userId: String)

    @Query("DELETE FROM OfflineMusiInfoTable WHERE album_id = :albumId and user_id = :userId")
    fun deleteMusicInfoById(userId: String, albumId: String)

    /**
     * Narrows the album-level delete above to a single track.
     */
    @Query("DELETE FROM OfflineMusiInfoTable WHERE album_id = :albumId and user_id = :userId and music_id = :musicId")
    fun deleteMusicInfoById(userId: String, albumId: String, musicId: String)

    @Query("DELETE FROM OfflineMusiInfoTable WHERE user_id = :userId")
    fun deleteAllMusicInfoByUserId(userId: String)

    /**
     * Every nullable argument is bound as given, so passing null writes NULL into that column
     * rather than keeping the old value; rows are matched by music_id and user_id, not album_id.
     */
    @Query("UPDATE OfflineMusiInfoTable SET music_name = :musicName, album_id = :albumId, content_status = :contentStatus, " +
            "trail_flag = :trailFlag, download_url = :downloadUrl, style_list = :styleList, performer = :performer, static_lyric = :staticLyric, " +
            "lyric_download_url = :lyricDownloadUrl, music_language = :musicLanguage, lyricist = :lyricist, compose = :compose, instrument = :instrument, " +
            "introduction = :introduction, copyright_cert_down_load_url = :copyrightCertDownLoadUrl, music_sort_index = :musicSortIndex where " +
            "music_id = :musicId and user_id = :userId")
    fun updateMusicBaseInfo(musicId: String?, musicName: String?, albumId: String?, contentStatus: String?, trailFlag: String?,
                            downloadUrl: String?, styleList: String?, performer: String?, staticLyric: String?, lyricDownloadUrl: String?,
                            musicLanguage: String?, lyricist: String?, compose: String?, instrument: String?, introduction: String?,
                            copyrightCertDownLoadUrl: String?, musicSortIndex: String?, userId: String?)

    /**
     * userId sits in the middle of the parameter list, before albumSortIndex;
     * local_album_cover_file_path is not touched.
     */
    @Query("UPDATE OfflineMusiAlbumTable SET album_type = :albumType, release_time = :releaseTime, album_name = :albumName, " +
            "album_cover_url = :albumCoverUrl, album_description = :albumDescription, special_id = :specialId, special_name = :specialName, " +
            "album_sort_index = :albumSortIndex, special_description = :specialDescription, artist_id = :artistId, artist_name = :artistName " +
            "where album_id = :albumId and user_id = :userId")
    fun updateAlbumInfo(albumId: String?, albumType: String?, releaseTime: String?, albumName: String?, albumCoverUrl: String?,
                        albumDescription: String?, specialId: String?, specialName: String?, userId: String?, albumSortIndex: Int,
                        specialDescription: String?, artistId: String?, artistName: String?)

    /**
     * Keyed by music_id and user_id only, so every row of that track for the user is updated
     * whatever its album.
     */
    @Query("UPDATE OfflineMusiInfoTable SET local_music_file_path = :localMusicFilePath where music_id = :musicId and user_id = :userId")
    fun updateMusicLocalMusicFileInfo(musicId: String, userId: String, localMusicFilePath: String)

    @Query("UPDATE OfflineMusiInfoTable SET local_lyric_file_path = :localLyricFilePath where music_id = :musicId and user_id = :userId")
    fun updateMusicLocalLyricFileInfo(musicId: String, userId: String, localLyricFilePath: String)

    @Query("UPDATE OfflineMusiInfoTable SET local_copyright_cert_img_file_path = :localCopyrightCertImgFilePath where music_id = :musicId and user_id = :userId")
    fun updateMusicLocalCerImgFileInfo(musicId: String, userId: String, localCopyrightCertImgFilePath: String)

    /**
     * Stores the size as a Long; the base info update does not reset it.
     */
    @Query("UPDATE OfflineMusiInfoTable SET music_file_size = :musicFileSize where music_id = :musicId and user_id = :userId")
    fun updateMusicLocalMusicFileSize(musicId: String, userId: String, musicFileSize: Long)

    @Query("UPDATE OfflineMusiAlbumTable SET local_album_cover_file_path = :localAlbumCoverFilePath where album_id = :albumId and user_id = :userId")
    fun updateAlbumCoverFileInfo(albumId: String, userId: String, localAlbumCoverFilePath: String)

    /**
     * Matches on album_id and user_id only, so when an album has several card rows, all of them
     * receive the same values, sort_index included.
     */
    @Query("UPDATE OfflineMusiBatchCardTable SET special_id = :specialId, loop_number = :loopNumber, batch_number_str = :batchNumberStr, " +
            "profile_img = :profileImg, card_count = :cardCount, rarity_type = :rarityType, sort_index = :sortIndex " +
            "where album_id = :albumId and user_id = :userId")
    fun updateBatchCardBaseInfo(albumId: String?, specialId: String?, loopNumber: String?, batchNumberStr: String?, profileImg: String?,
                                cardCount: String?, rarityType: String?, userId: String?, sortIndex: Int)

    /**
     * Unlike the base update, this one also filters by looper_number_img, so it sets the image
     * path of just one card row.
     */
    @Query("UPDATE OfflineMusiBatchCardTable SET local_profile_img_path = :localProfileImgPath where album_id = :albumId and user_id = :userId " +
            "and looper_number_img = :loopNumberImg")
    fun updateBatchCardLocalImgInfo(albumId: String, userId: String, loopNumberImg: String, localProfileImgPath: String)
}
