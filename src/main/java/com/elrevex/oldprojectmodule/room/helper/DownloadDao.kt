/*
 * Room access to download_music rows: bulk insert, and a lookup of every row whose userId matches
 * the given id.
 */
package com.elrevex.oldprojectmodule.room.helper

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DownloadDao {
    /**
     * Rows that hit a conflict are skipped, so the stored row is kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertDownloadInfo(vararg info: DownLoadMusicInfo)

    @Query("select * from download_music where userId = :userID")
    fun queryAllPassDownloadStatus(userID: String): MutableList<DownLoadMusicInfo>
}
