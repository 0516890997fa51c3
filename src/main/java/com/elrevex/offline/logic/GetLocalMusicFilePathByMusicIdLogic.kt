/*
 * Looks up the current user's stored record for a music id and returns its local file path only if
 * the file on disk is complete. The database read and file checks run on IO, and the result is
 * delivered on the Main dispatcher.
 */
package com.elrevex.offline.logic

import android.text.TextUtils
import com.elrevex.offline.entity.MusicInfoTable
import com.elrevex.offline.room.queryMusicInfoByID
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Logic("根据歌曲ID获取离线歌曲文件的path")
class GetLocalMusicFilePathByMusicIdLogic : BaseAsynLogic() {
    private var musicId = ""

    override fun setParams(params: Map<Any, Any>) {
        musicId = params["musicId"]?.toString() ?: ""
    }

    override fun run() {
        GlobalScope.launch(Dispatchers.IO) {
            val musicList = queryMusicInfoByID(musicId, getUserLoginInfo()?.id ?: "")
            var musicInfo: MusicInfoTable? = null
            // If several rows match, only the first is used.
            if (musicList.isNotEmpty()) {
                musicInfo = musicList[0]
            }
            val musicPath = musicInfo?.localMusicFilePath.orEmpty()
            val musicFile = File(musicPath)
            withContext(Dispatchers.Main) {
                // A missing record leaves an empty path and fails the first check; a file whose
                // length differs from musicFileSize yields null instead of a partial path.
                if (!TextUtils.isEmpty(musicPath) && musicFile.exists() && musicFile.length() == (musicInfo?.musicFileSize ?: 0L)) {
                    markResult(4, musicPath)
                } else {
                    markResult(4, null)
                }
            }
        }
    }
}
