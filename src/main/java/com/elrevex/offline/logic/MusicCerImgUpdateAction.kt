/*
 * Passes a file's absolute path, with the song id and current user id, to
 * updateMusicLocalCerImgFileInfo synchronously on the caller's thread, unlike the callbacks that
 * launch coroutines.
 */
package com.elrevex.offline.logic

import com.elrevex.offline.entity.ItemMusicInfoDetail
import com.elrevex.offline.room.updateMusicLocalCerImgFileInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import java.io.File

/** 功能：更新歌曲封面图片本地文件信息 */
class MusicCerImgUpdateAction(
    private val itemMusicInfo: ItemMusicInfoDetail,
    private val file: File
) {
    fun update() {
        updateMusicLocalCerImgFileInfo(
            musicId = itemMusicInfo.id ?: "",
            userId = getUserLoginInfo()?.id ?: "",
            localCopyrightCertImgFilePath = file.absolutePath
        )
    }
}
