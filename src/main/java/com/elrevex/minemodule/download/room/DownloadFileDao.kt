/*
 * Declares the Room queries over the download_file_info table, each scoped to one userID except
 * the progress update, which is keyed by row id. Room's implementation binds the parameters and
 * maps rows to DownLoadFileInfo.
 */
package com.elrevex.minemodule.download.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface DownloadFileDao {
    @Insert
    fun insert(info: DownLoadFileInfo): Long

    @Query("SELECT * FROM download_file_info WHERE userID = :userID ORDER BY id")
    fun queryByUser(userID: String): List<DownLoadFileInfo>

    @Query("SELECT * FROM download_file_info WHERE userID = :userID AND video_url = :url")
    fun queryByUserAndUrl(userID: String, url: String): List<DownLoadFileInfo>

    /**
     * Matches only by row id, so the caller needs the id that insert returned or that a query read
     * back; an unknown id changes nothing.
     */
    @Query("UPDATE download_file_info SET file_status = :status, total_size = :total, current_download_position = :position WHERE id = :id")
    fun updateProgress(id: Long, status: Int, total: Long, position: Long)

    @Query("UPDATE download_file_info SET file_status = 4 WHERE userID = :userID AND file_status = 1")
    fun pauseAllDownloading(userID: String)

    @Query("DELETE FROM download_file_info WHERE userID = :userID AND video_url = :url")
    fun delete(userID: String, url: String)
}
