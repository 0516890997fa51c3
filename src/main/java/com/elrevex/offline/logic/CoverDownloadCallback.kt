/*
 * Handles the result of downloading one song's certificate image: a null file only logs the error,
 * while a file starts an unawaited IO coroutine that stores it through MusicCerImgUpdateAction.
 */
package com.elrevex.offline.logic

import android.util.Log
import com.elrevex.offline.entity.ItemMusicInfoDetail
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class CoverDownloadCallback(
    private val logic: DownloadAlbumMusicInfoLogic,
    private val itemMusicInfo: ItemMusicInfoDetail,
) : (File?, String) -> Unit {
    override fun invoke(file: File?, err: String) {
        if (file == null) {
            Log.e(
                "xiang_download",
                "=====下载歌曲版权存证图片 失败:$err"
            )
        } else {
            Log.e("xiang_download", "=====下载歌曲版权存证图片 成功")
            GlobalScope.launch(Dispatchers.IO) {
                MusicCerImgUpdateAction(itemMusicInfo, file).update()
            }
        }
        // Runs on failure too, so the logic counts finished attempts, not successes, and may
        // advance before the update above completes.
        logic.updateHasDownloadMusicCerImgCount()
    }
}
