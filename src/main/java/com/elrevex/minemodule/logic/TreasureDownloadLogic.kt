package com.elrevex.minemodule.logic

import android.media.MediaScannerConnection
import com.elrevex.minemodule.download.room.DownLoadFileInfo
import com.elrevex.minemodule.download.room.DownloadHelperDataBase
import com.elrevex.resourcelib.platform.EventEntity
import com.elrevex.resourcelib.utils.getFilePath
import com.google.gson.Gson
import com.valmelio.businessmudule.utils.CommonEvent
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch

/**
 * describe： 文件下载-断点下载. A treasure video's download task for a user (params userID and either
 * downloadInfo, the task as JSON, or downloadUrl): isPaused true pauses it, isCanceled true removes
 * it with its partial file, otherwise the task is added when new and downloaded from where it
 * stopped (the bytes through 「离线模式-歌曲大文件断点下载」). A finished video is moved into the album
 * folder, its task removed, and EventEntity 12 posted.
 */
@Logic("文件下载-断点下载")
class TreasureDownloadLogic : BaseAsynLogic() {

    private var params: Map<Any, Any> = emptyMap()

    override fun setParams(params: Map<Any, Any>) {
        this.params = params
    }

    override fun run() {
        val context = BaseApplication.getInstance().applicationContext
        val dao = DownloadHelperDataBase.getDatabase(context).getDownloadFileDao()
        val userID = params["userID"]?.toString() ?: ""
        val info = params["downloadInfo"]?.let { Gson().fromJson(it.toString(), DownLoadFileInfo::class.java) }
        val url = info?.video_url ?: params["downloadUrl"]?.toString() ?: ""
        val task = dao.queryByUserAndUrl(userID, url).firstOrNull()
        if (params["isCanceled"] == true || params["isPaused"] == true) {
            EventBus.getDefault().post(CommonEvent(url, true))
            waiting[url]?.countDown()
            if (task != null && params["isCanceled"] == true) {
                dao.delete(userID, url)
                File(task.file_path).delete()
            } else if (task != null) {
                dao.updateProgress(task.id, 4, task.total_size, File(task.file_path).length())
            }
            markResult(4, null)
            return
        }
        if (task == null && info == null) {
            markResult(5, "下载任务不存在")
            return
        }
        val current = task ?: info!!.copy(id = 0, userID = userID, file_status = 0,
            file_path = File(context.getExternalFilesDir("treasure"), "${url.hashCode()}.part").absolutePath).also { it.id = dao.insert(it) }
        if (!running.add(url)) {
            markResult(4, current)
            return
        }
        try {
            download(dao, current)
        } finally {
            running.remove(url)
        }
    }

    /** The answer of [label], or null when the download of [url] is paused first (a paused download does not answer). */
    private fun call(label: String, params: Map<String, Any>, url: String? = null): LogicResult? {
        var result: LogicResult? = null
        val latch = CountDownLatch(1)
        url?.let { waiting[it] = latch }
        LogicRouter.asynExecute(label, params) {
            result = it
            latch.countDown()
        }
        latch.await()
        url?.let { waiting.remove(it, latch) }
        return result
    }

    private fun download(dao: com.elrevex.minemodule.download.room.DownloadFileDao, task: DownLoadFileInfo) {
        val total = (call("文件-下载-获取下载文件的总长度", mapOf("url" to task.video_url))?.data as? Long) ?: 0L
        dao.updateProgress(task.id, 1, total, File(task.file_path).length())
        val result = call("离线模式-歌曲大文件断点下载", mapOf("downloadFileUrl" to task.video_url, "filePath" to task.file_path), task.video_url)
        val part = File(task.file_path)
        if (result?.isSuccess() == true && total > 0 && part.length() >= total) {
            val context = BaseApplication.getInstance().applicationContext
            val saved = File(getFilePath(context), "amber_" + (task.name.ifEmpty { part.nameWithoutExtension }) + ".mp4")
            part.copyTo(saved, overwrite = true)
            part.delete()
            MediaScannerConnection.scanFile(context, arrayOf(saved.absolutePath), null, null)
            dao.delete(task.userID, task.video_url)
            EventBus.getDefault().post(EventEntity(12, task))
            markResult(4, task)
        } else {
            dao.updateProgress(task.id, 4, total, part.length())
            if (result == null) markResult(4, task) else markResult(5, result.data?.toString() ?: "下载失败")
        }
    }

    companion object {
        /** The addresses being downloaded now: a second start of one of them only reports the task. */
        private val running: MutableSet<String> = Collections.synchronizedSet(HashSet())
        /** The downloads waiting for their bytes, by address: a pause ends the wait. */
        private val waiting = ConcurrentHashMap<String, CountDownLatch>()
    }
}
