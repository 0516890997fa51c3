/*
 * Handles the end of an album cover download. A null file only logs the error text, while a real
 * file has its absolute path saved to the database on a background coroutine, keyed by the current
 * album and user ids. Either way, the cover download counter on logic is advanced, so progress
 * moves on even after a failure.
 */
package com.elrevex.offline.logic

import android.util.Log
import com.elrevex.offline.room.updateAlbumCoverLocalImg
import com.valmelio.businessmudule.user.getUserLoginInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 下载专辑封面完成后回调事件
 *
 */
class AlbumCoverDownloadCallback(private val logic: DownloadAlbumMusicInfoLogic) :
    (File?, String) -> Unit {
    override fun invoke(file: File?, err: String) {
        if (file == null) {
            Log.e("dev_download", "=====下载专辑封面图片 失败:" + err)
        } else {
            Log.e("dev_download", "=====下载专辑封面图片 成功")
            // 保存本地下载地址到数据库
            GlobalScope.launch(Dispatchers.IO) {
                // This runs asynchronously, so the counter update below can happen before the path
                // is stored.
                updateAlbumCoverLocalImg(
                    logic.currentAlbumMusicInfo?.id ?: "",
                    getUserLoginInfo()?.id ?: "",
                    file.absolutePath
                )
            }
        }
        // 更新下载进度
        logic.updateHasDownloadAlbumCoverCount()
    }

}
