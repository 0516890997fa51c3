/*
 * Computes download progress for one album of the current user by checking files on disk rather
 * than trusting stored records. setParams supplies albumId before run. Images are the album cover
 * plus one per batch card. A music file counts as downloaded only when its length equals the
 * stored size. The four totals go back through markResult from an IO coroutine.
 */
package com.elrevex.offline.logic

import android.text.TextUtils
import com.elrevex.offline.room.queryAlbumInfoByID
import com.elrevex.offline.room.queryBatchCardListByAlbumId
import com.elrevex.offline.room.queryMusicList
import com.valmelio.businessmudule.entity.OfflineCallBackInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 查询当前离线专辑下载进度
 */
@Logic("查询当前离线专辑下载进度")
class GetDownloadProgressLogic : BaseAsynLogic() {
    private var albumId = ""

    override fun setParams(params: Map<Any, Any>) {
        albumId = params["albumId"]?.toString() ?: ""
    }

    override fun run() {
        GlobalScope.launch(Dispatchers.IO) {
            // 图片总数: 专辑封面 + 单曲卡片
            var imgCount = 1
            var imgDownloadCount = 0
            var musicDownloadCount = 0

            val albumInfoList = queryAlbumInfoByID(albumId, getUserLoginInfo()?.id ?: "")
            if (albumInfoList.isNotEmpty()) {
                val albumInfo = albumInfoList[0]
                // 专辑
                val albumCoverPath = albumInfo.localAlbumCoverFilePath
                // The cover counts only if a path is recorded and the file still exists, so a
                // deleted file lowers the count.
                if (!TextUtils.isEmpty(albumCoverPath) && File(albumCoverPath.orEmpty()).exists()) {
                    imgDownloadCount += 1
                }
                // 单曲数
                val musicCoverList = queryBatchCardListByAlbumId(albumId, getUserLoginInfo()?.id ?: "")
                // The extra one is the cover; for example, 5 cards give imgCount 6, and with no
                // album row imgCount stays 1 with 0 downloaded.
                imgCount = musicCoverList.size + 1
                if (musicCoverList.isNotEmpty()) {
                    for (info in musicCoverList) {
                        val filePath = info.localProfileImgPath
                        if (!TextUtils.isEmpty(filePath) && File(filePath.orEmpty()).exists()) {
                            imgDownloadCount += 1
                        }
                    }
                }
            }
            // 音乐文件
            val musicInfoList = queryMusicList(albumId, getUserLoginInfo()?.id ?: "")
            val musicCount = musicInfoList.size // 音乐总数
            if (musicInfoList.isNotEmpty()) {
                for (id in musicInfoList) {
                    val filePath = id.localMusicFilePath
                    val file = File(filePath.orEmpty())
                    // A partly written file is shorter than musicFileSize and is not counted; for
                    // example, 3 tracks with one still downloading give musicDownloadCount 2.
                    if (!TextUtils.isEmpty(filePath) && file.exists() && file.length() == id.musicFileSize) {
                        musicDownloadCount += 1
                    }
                }
            }
            val callBackInfo = OfflineCallBackInfo(imgCount, musicCount, imgDownloadCount, musicDownloadCount)
            // Marked from the IO dispatcher, unlike the music-path lookup, which switches to Main
            // first.
            markResult(4, callBackInfo)
        }
    }
}
