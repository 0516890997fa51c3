/*
 * Handles the end of one song-file download: a failure is only logged, and a success passes the
 * file's absolute path, song id and current user id to updateMusicLocalMusicFileInfo on an IO
 * coroutine. Each call then bumps the music count on the shared DownloadAlbumMusicInfoLogic.
 */
package com.elrevex.offline.logic

import android.util.Log
import com.elrevex.offline.entity.ItemMusicInfoDetail
import com.elrevex.offline.room.updateMusicLocalMusicFileInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** 功能：歌曲文件下载完成回调 */
class MusicFileDownloadCallback(
    private val itemTask: Pair<String, Int>,
    private val logic: DownloadAlbumMusicInfoLogic,
    private val itemMusicInfo: ItemMusicInfoDetail
) : (File?, String) -> Unit {
    override fun invoke(src: File?, errMsg: String) {
        if (src == null) {
            Log.e("offline_download", "=====下载歌曲${itemTask.second}失败:$errMsg")
        } else {
            Log.e("offline_download", "=====下载歌曲${itemTask.second}成功")
            // launch returns at once, so the update runs after invoke has returned.
            GlobalScope.launch(Dispatchers.IO) {
                updateMusicLocalMusicFileInfo(
                    musicId = itemMusicInfo.id ?: "",
                    userId = getUserLoginInfo()?.id ?: "",
                    localMusicFilePath = src.absolutePath
                )
            }
        }
        // Counted on failure too, so the count tracks finished attempts rather than successes.
        logic.updateHasDownloadMusicCount()
    }
}
