/*
 * Rewrites a player queue so tracks already downloaded for the logged-in user play from their
 * local file instead of the network. run edits sourceList in place on the IO dispatcher, looking
 * up each item by media id in the offline database, then reports the same list on the main
 * dispatcher.
 */
package com.elrevex.offline.logic

import android.net.Uri
import androidx.media3.common.MediaItem
import com.elrevex.offline.room.OffLineMusicDataBase
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Logic("处理播放器歌曲列表，复用本地歌曲文件")
class ProcessLocalMusicToPlayerLogic : BaseAsynLogic() {

    var sourceList: ArrayList<MediaItem> = arrayListOf()

    override fun setParams(params: Map<Any, Any>) {
        // A value that is not an ArrayList becomes an empty list, which run then reports at once.
        sourceList = (params["sourceList"] as? ArrayList<MediaItem>) ?: arrayListOf()
    }

    override fun run() {
        if (sourceList.isEmpty()) {
            markResult(4, sourceList)
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            val database = OffLineMusicDataBase.getDatabase(BaseApplication.getInstance())
            val trackDao = database.offlineMusicDao()
            sourceList.forEachIndexed { index, mediaItem ->
                val playUrl = mediaItem.mediaMetadata.extras?.getString("playUrl")
                val musicId = mediaItem.mediaId ?: ""
                val musicInfo =
                    trackDao.getMusicInfoByMusicId(musicId, getUserLoginInfo()?.id ?: "")
                if (!musicInfo.isNullOrEmpty()) {
                    // The local copy is used only when its download URL matches the item's playUrl
                    // extra, the file exists and its length equals the stored musicFileSize, so a
                    // size mismatch keeps the remote URL.
                    val offlineMusicFile = File(musicInfo[0].localMusicFilePath ?: "")
                    //已存在离线缓存，替换url为本地路径
                    if (playUrl == musicInfo[0].downloadUrl && offlineMusicFile.exists() && musicInfo[0].musicFileSize == offlineMusicFile.length()) {
                        sourceList[index] = sourceList[index].buildUpon()
                            .setUri(Uri.parse(musicInfo[0].localMusicFilePath ?: ""))
                            .build()
                    }
                }
            }
            withContext(Dispatchers.Main) {
                markResult(4, sourceList)
            }
        }
    }
}
