/*
 * Checks on an IO coroutine whether any song stored for the given album and the current user is
 * missing or incomplete on disk, and passes that boolean to markResult. setParams must run before
 * run, because run reads the albumId it stores.
 */
package com.elrevex.offline.logic

import android.text.TextUtils

import com.elrevex.offline.room.queryMusicList
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Logic("根据专辑ID查询数据库，判断歌曲是否没下载完成")
class CheckIsDownloadPauseLogic : BaseAsynLogic() {

    private var albumId: String = ""

    override fun setParams(params: MutableMap<Any, Any>) {
        albumId = params["albumId"]?.toString() ?: ""
    }

    override fun run() {
        GlobalScope.launch(Dispatchers.IO) {
            //查当前用户下所有歌曲 ，只要有一个是不存在，那么就是未下载完成
            val musicList = queryMusicList(albumId, getUserLoginInfo()?.id ?: "")
            // An empty list gives false, so an album with no stored songs never counts as paused;
            // for example, three songs where one file is 100 bytes short of musicFileSize gives
            // true.
            val isDownloadPause = musicList.isNotEmpty() && musicList.any {
                val file = File(it.localMusicFilePath ?: "")
                //判断文件路径，文件存不存在，文件大小和原始大小一致
                TextUtils.isEmpty(it.localMusicFilePath) || !file.exists() || (file.length() != it.musicFileSize)
            }
            markResult(4, isDownloadPause)
        }

    }

}
