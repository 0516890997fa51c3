/*
 * Handles the end of one lyric-file download: a failure is only logged, and a success passes the
 * file's absolute path, song id and current user id to updateMusicLocalLyricFileInfo on an IO
 * coroutine. Each call then bumps the lyric count on the shared DownloadAlbumMusicInfoLogic.
 */
package com.elrevex.offline.logic

import android.util.Log
import com.elrevex.offline.entity.ItemMusicInfoDetail
import com.elrevex.offline.room.updateMusicLocalLyricFileInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** 功能：歌词文件下载完成回调 */
class MusicLyricDownloadCallback(
    private val itemTask: Pair<String, Int>,
    private val logic: DownloadAlbumMusicInfoLogic,
    private val itemMusicInfo: ItemMusicInfoDetail
) : (File?, String) -> Unit {
    override fun invoke(src: File?, errMsg: String) {
        if (src == null) {
            Log.e("offline_download", "=====下载歌词${itemTask.second}失败:$errMsg")
        } else {
            Log.e("offline_download", "=====下载歌词${itemTask.second}成功")
            // launch returns at once, so the update runs after invoke has returned.
            GlobalScope.launch(Dispatchers.IO) {
                updateMusicLocalLyricFileInfo(
                    musicId = itemMusicInfo.id ?: "",
                    userId = getUserLoginInfo()?.id ?: "",
                    localLyricFilePath = src.absolutePath
                )
            }
        }
        // Counted on failure too, so the count tracks finished attempts rather than successes.
        logic.updateHasDownloadLyricCount()
    }
}
