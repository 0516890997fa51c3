/*
 * Forwards a song's measured file size, with its id and the current user id, to
 * updateMusicLocalMusicFileSize.
 */
package com.elrevex.offline.logic

import com.elrevex.offline.entity.ItemMusicInfoDetail
import com.elrevex.offline.room.updateMusicLocalMusicFileSize
import com.valmelio.businessmudule.user.getUserLoginInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** 功能：歌曲文件大小获取完成回调 */
class MusicFileSizeCallback(private val itemMusicInfo: ItemMusicInfoDetail) : (Long) -> Unit {
    override fun invoke(musicFileSize: Long) {
        // Fire-and-forget on IO; unlike the download callbacks, no progress count is reported to
        // DownloadAlbumMusicInfoLogic.
        GlobalScope.launch(Dispatchers.IO) {
            updateMusicLocalMusicFileSize(
                musicId = itemMusicInfo.id ?: "",
                userId = getUserLoginInfo()?.id ?: "",
                musicFileSize = musicFileSize
            )
        }
    }
}
