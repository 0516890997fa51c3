/*
 * Handles the end of one batch-card image download: on failure it only logs, and on success it
 * passes the file's absolute path, keyed by album, current user and the card's profileImg, to
 * updateBatchCardImgInfo on an IO coroutine. Either way it then reports progress to the shared
 * DownloadAlbumMusicInfoLogic.
 */
package com.elrevex.offline.logic

import android.util.Log
import com.elrevex.offline.entity.ItemSpecialLoopList
import com.elrevex.offline.room.updateBatchCardImgInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** 功能：甩卡图片下载完成回调 */
class BatchCardImgDownloadCallback(
    private val itemTask: Pair<String, Int>,
    private val logic: DownloadAlbumMusicInfoLogic,
    private val itemBathCardInfo: ItemSpecialLoopList
) : (File?, String) -> Unit {
    override fun invoke(src: File?, errMsg: String) {
        // A null src marks a failed download; errMsg is only logged here.
        if (src == null) {
            Log.e("offline_download", "=====下载图片${itemTask.second}失败:$errMsg")
        } else {
            Log.e("offline_download", "=====下载图片${itemTask.second}成功")
            GlobalScope.launch(Dispatchers.IO) {
                updateBatchCardImgInfo(
                    albumId = logic.albumId,
                    userId = getUserLoginInfo()?.id ?: "",
                    profileImg = itemBathCardInfo.profileImg ?: "",
                    localProfileImgPath = src.absolutePath
                )
            }
        }
        // Runs after both branches without waiting for the launched update, so the image count can
        // advance before the path is stored.
        logic.updateHasDownloadImgCount()
    }
}
