/*
 * Deletes local app data on request and reports completion through LiveData. clearRunCache removes
 * two folders under the app's external files directory on the IO dispatcher, then switches to Main
 * and posts true to clearAppCacheObs. clearOfflineAlbumMusicInfo passes the current user's id to a
 * LogicRouter action and posts true to clearOfflineAlbumMusicObs when its callback runs.
 */
package com.elrevex.accountinfomodule.viewmodel.cache

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClearLocalCacheViewModel: ViewModel() {

    val clearAppCacheObs = MutableLiveData<Boolean>()
    val clearOfflineAlbumMusicObs = MutableLiveData<Boolean>()

    fun clearRunCache() {
        viewModelScope.launch(Dispatchers.IO) {
            // When getExternalFilesDir returns null, the safe call makes the concatenation produce
            // "null/share/", a path relative to the process directory.
            val token_path = BaseApplication.instance.applicationContext.getExternalFilesDir(null)?.absolutePath + "/share/"
            val temp_path = BaseApplication.instance.applicationContext.getExternalFilesDir(null)?.absolutePath + "/amber/"
            deleteFolder(File(token_path))
            deleteFolder(File(temp_path))
            //Callback
            withContext(Dispatchers.Main) {
                // True is posted whether or not the deletions succeeded, because deleteFolder's
                // results are discarded.
                clearAppCacheObs.postValue(true)
            }
        }
    }

    fun clearOfflineAlbumMusicInfo() {
        // This is null when no user info is available, and the null goes into the map unchanged.
        val userID = getUserLoginInfo()?.id
        LogicRouter.asynExecute("根据当前用户的ID删除这个用户下载的歌曲列表", mapOf(
            "userId" to userID
        )) {
            clearOfflineAlbumMusicObs.postValue(true)
        }
    }

    /**
     * Children are removed before the folder itself, since File.delete fails on a non-empty
     * directory. The return value reflects only the top folder, so a missing folder gives false.
     * If listFiles returns null, the children are skipped.
     */
    private fun deleteFolder(folder: File): Boolean {
        if (folder.isDirectory) {
            folder.listFiles()?.forEach { file -> // 递归删除子文件夹和文件
                if (file.isDirectory) {
                    deleteFolder(file) // 递归删除子文件夹
                } else {
                    file.delete() // 删除文件
                }
            }
        }
        return folder.delete() // 删除文件夹本身
    }
}
