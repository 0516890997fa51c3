/*
 * Looks up the locally stored file for a lyric download URL for the logged-in user and reports its
 * path, or null, from a background coroutine.
 */
package com.elrevex.offline.logic

import com.elrevex.offline.room.queryMusicLyricFilePathByUrl
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Logic("离线模式-根据歌词的下载地址获取本地文件地址")
class GetLyricFileByUrlLogic : BaseAsynLogic() {

    private var albumId = ""
    private var musicId = ""
    private var lyricUrl = ""

    override fun setParams(params: Map<Any, Any>) {
        super.setParams(params)
        // Missing keys become empty strings, which are passed straight into the query.
        albumId = params["albumId"]?.toString()?:""
        musicId = params["musicId"]?.toString()?:""
        lyricUrl = params["lyricUrl"]?.toString()?:""
    }

    override fun run() {
        GlobalScope.launch(Dispatchers.IO) {
            val userId = getUserLoginInfo()?.id ?: ""
            val filePaths = queryMusicLyricFilePathByUrl(userId,albumId,musicId,lyricUrl)?: ArrayList()
            // Only the first stored path is checked, so if that file is gone the result is null
            // even when later paths exist.
            if (filePaths.isEmpty() || !File(filePaths[0] ?: "").exists()) {
                markResult(4, null)
                return@launch
            }
            markResult(4, filePaths[0])
        }
    }
}
