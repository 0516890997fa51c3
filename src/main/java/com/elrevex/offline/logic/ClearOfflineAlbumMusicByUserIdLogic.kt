/*
 * Removes a user's offline music. setParams stores the userId; run then deletes that user's album
 * music rows and the offline/<userId> folder under the app's external files directory on an IO
 * coroutine, and passes true to markResult.
 */
package com.elrevex.offline.logic

import android.text.TextUtils

import com.elrevex.offline.room.clearAlbumMusicInfoById
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Logic("根据当前用户的ID删除这个用户下载的歌曲列表")
class ClearOfflineAlbumMusicByUserIdLogic : BaseAsynLogic() {

    private var userId: String? = null

    override fun setParams(params: MutableMap<Any, Any>) {
        userId = params["userId"]?.toString()
    }

    override fun run() {
        // A null or empty userId returns before anything is deleted, and markResult is never
        // called.
        if (TextUtils.isEmpty(userId)) return
        GlobalScope.launch(Dispatchers.IO) {
            clearAlbumMusicInfoById(userId ?: "")
            //删除本地对应的文件
            val filePath =
                BaseApplication.getInstance().applicationContext.getExternalFilesDir(null)
                    ?.absolutePath.toString() + "/offline/${userId}"
            deleteFolder(File(filePath))
            markResult(4, true)
        }
    }

    /**
     * Deletes depth-first so each folder is empty before its own delete. Failed child deletes are
     * ignored, and the returned value reflects only the deletion of the top folder.
     */
    private fun deleteFolder(folder: File): Boolean {
        if (folder.isDirectory) {
            val files = folder.listFiles() //获取当前文件夹中的文件列表
            files?.forEach { file ->
                if (file.isDirectory) {
                    deleteFolder(file) // 递归地删除子文件夹
                } else {
                    file.delete() // 删除文件
                }
            }
        }
        return folder.delete() // 删除空文件夹或者当前文件
    }

}
