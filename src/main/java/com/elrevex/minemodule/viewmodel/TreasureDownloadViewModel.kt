/*
 * loadDownloadList stores the user id and picks the current task. startDownload schedules the poll
 * runnable on a main-thread Handler and requests a resumable download. poll re-reads the current
 * task's record by its address, posts it, and reschedules itself until it is removed.
 * stopDownload, onCleared, and pausing or deleting the current task remove the poll. startDownload
 * removes any pending poll before posting, so one chain runs at a time.
 */
package com.elrevex.minemodule.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.download.room.DownLoadFileInfo
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The download list: the user's tasks, the one being downloaded (with its row) and its progress,
 * read twice a second while it runs; a task is paused, continued or deleted by its address.
 */
class TreasureDownloadViewModel : ViewModel() {
    private val toastLiveData = MutableLiveData<String>()
    private val downloadListLiveData = MutableLiveData<List<DownLoadFileInfo>>()
    /**
     * The current task paired with its index in the list held by downloadListLiveData.
     */
    private val currentDownloadLiveData = MutableLiveData<Pair<DownLoadFileInfo, Int>>()
    private val downloadProgressLiveData = MutableLiveData<DownLoadFileInfo>()
    /**
     * Uses the main looper, so poll runs on the main thread, where setting LiveData values is
     * allowed.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set by loadDownloadList and read by poll and stopDownload, so those use the id of the last
     * list load.
     */
    private var userId = ""

    fun getToastLiveData() = toastLiveData
    fun getDownloadListLiveData() = downloadListLiveData
    fun getCurrentDownloadLiveData() = currentDownloadLiveData
    fun getDownloadProgressLiveData() = downloadProgressLiveData

    private val poll = object : Runnable {
        override fun run() {
            // With no current task, the runnable returns before rescheduling, so polling ends on
            // its own.
            val current = currentDownloadLiveData.value?.first ?: return
            // The route answers with a list; only its first element is taken, cast to
            // DownLoadFileInfo, and posted.
            LogicRouter.asynExecute("文件下载-根据用户ID和URL-获取文件下载任务列表", mapOf("userID" to userId, "downloadUrl" to current.video_url)) {
                (it.data as? List<*>)?.firstOrNull()?.let { task -> downloadProgressLiveData.value = task as DownLoadFileInfo }
            }
            // Rescheduled right after sending, not after the answer, so a request goes out every
            // 500 ms whether or not earlier ones have returned.
            handler.postDelayed(this, 500)
        }
    }

    /** The tasks; the first one not paused is downloaded next. */
    fun loadDownloadList(userId: String) {
        this.userId = userId
        LogicRouter.asynExecute("文件下载-获取文件下载任务列表", mapOf("userID" to userId)) {
            // The data is cast unchecked; anything that is not a List becomes an empty list.
            @Suppress("UNCHECKED_CAST")
            val tasks = (it.data as? List<DownLoadFileInfo>) ?: emptyList()
            downloadListLiveData.value = tasks
            // For example, statuses [4, 1, 4] pick index 1.
            val next = tasks.indexOfFirst { task -> task.file_status != 4 }
            // If the list is empty or every status is 4, currentDownloadLiveData keeps its
            // previous value.
            if (next >= 0) currentDownloadLiveData.value = Pair(tasks[next], next)
        }
    }

    fun startDownload(userId: String, task: DownLoadFileInfo) {
        // Removing first keeps a repeated call from starting a second poll chain.
        handler.removeCallbacks(poll)
        handler.postDelayed(poll, 500)
        // The task goes as JSON under downloadInfo; a success posts nothing, and progress arrives
        // only through poll.
        LogicRouter.asynExecute("文件下载-断点下载", mapOf("downloadInfo" to Gson().toJson(task), "userID" to userId)) {
            if (!it.isSuccess()) {
                // A failure stops the polling scheduled above.
                handler.removeCallbacks(poll)
                it.data?.let { msg -> toastLiveData.value = msg.toString() }
            }
        }
    }

    /** A paused task ([paused]) continues (another one being downloaded pauses), a running one pauses. */
    fun toggleDownload(paused: Boolean, userId: String, url: String) {
        // Nothing happens before the list is loaded, or when url is not in it.
        val tasks = downloadListLiveData.value ?: return
        val index = tasks.indexOfFirst { it.video_url == url }
        if (index < 0) return
        if (paused) {
            if (currentDownloadLiveData.value?.first?.video_url != url) stopDownload()
            // This branch sends no request itself: it sets the task's status to 1 and posts it as
            // current.
            tasks[index].file_status = 1
            currentDownloadLiveData.value = Pair(tasks[index], index)
        } else {
            // Pausing reloads the list once the call returns, which picks the current task again.
            pause(userId, url, false) { loadDownloadList(userId) }
        }
    }

    /**
     * Deleting reuses pause with cancel set, and does nothing after the call returns.
     */
    fun deleteDownload(userId: String, url: String) = pause(userId, url, true) {}

    /** Pauses the task being downloaded (the page closes). */
    fun stopDownload() {
        handler.removeCallbacks(poll)
        // The pause uses the userId stored by loadDownloadList.
        currentDownloadLiveData.value?.first?.let { pause(userId, it.video_url, false) {} }
    }

    private fun pause(userId: String, url: String, cancel: Boolean, done: () -> Unit) {
        // The poll stops only when the paused task is the current one; pausing another task leaves
        // polling running.
        if (currentDownloadLiveData.value?.first?.video_url == url) handler.removeCallbacks(poll)
        // Uses the same route as startDownload, with isCanceled or isPaused choosing the action;
        // done runs whatever the result.
        LogicRouter.asynExecute("文件下载-断点下载", mapOf(if (cancel) "isCanceled" to true else "isPaused" to true, "userID" to userId, "downloadUrl" to url)) { done() }
    }

    override fun onCleared() {
        // Removes the pending poll so the Handler stops rescheduling the runnable once the view
        // model is cleared.
        handler.removeCallbacks(poll)
    }
}
