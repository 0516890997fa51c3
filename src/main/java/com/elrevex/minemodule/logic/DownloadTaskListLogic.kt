package com.elrevex.minemodule.logic

import com.elrevex.minemodule.download.room.DownloadHelperDataBase
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication
import java.io.File

/**
 * describe： 文件下载-获取文件下载任务列表. The user's (userID) download tasks, each with the bytes
 * already on disk as its current_download_position; with downloadUrl only that address's task
 * (「文件下载-根据用户ID和URL-获取文件下载任务列表」).
 */
@Logic("文件下载-获取文件下载任务列表")
open class DownloadTaskListLogic : BaseAsynLogic() {

    private var params: Map<Any, Any> = emptyMap()

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun run() {
        val dao = DownloadHelperDataBase.getDatabase(BaseApplication.getInstance().applicationContext).getDownloadFileDao()
        val userID = params["userID"]?.toString() ?: ""
        val url = params["downloadUrl"]?.toString()
        val tasks = if (url == null) dao.queryByUser(userID) else dao.queryByUserAndUrl(userID, url)
        tasks.forEach { it.current_download_position = File(it.file_path).length() }
        markResult(4, tasks)
    }
}

@Logic("文件下载-根据用户ID和URL-获取文件下载任务列表")
class DownloadTaskByUrlLogic : DownloadTaskListLogic()

/** describe： 文件下载-修改数据库-修改所有正在下载中状态的任务为暂停状态 (params userID): what was downloading when the app stopped is paused. */
@Logic("文件下载-修改数据库-修改所有正在下载中状态的任务为暂停状态")
class PauseAllDownloadingLogic : BaseAsynLogic() {
    private var userID = ""

    override fun setParams(params: Map<Any, Any>) {
        userID = params["userID"]?.toString() ?: ""
    }

    override fun run() {
        DownloadHelperDataBase.getDatabase(BaseApplication.getInstance().applicationContext).getDownloadFileDao().pauseAllDownloading(userID)
        markResult(4, true)
    }
}
