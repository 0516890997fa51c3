package com.elrevex.offline.logic

import android.text.TextUtils
import android.util.Log
import com.elrevex.offline.entity.AlbumInfoEntity
import com.elrevex.offline.entity.ItemMusicInfoDetail
import com.elrevex.offline.entity.ItemSpecialLoopList
import com.elrevex.offline.entity.ItemTabPassEntity
import com.elrevex.offline.entity.TabPassListEntity
import com.elrevex.offline.room.DownloadingStatus
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.CommonEvent
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.zipImg
import com.valmelio.resourcelib.utils.GsonUtils
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 *@ClassName  DownloadAlbumMusicInfoLogic
 *@Description 下载所有的数字专辑和音乐 图片等文件
 */
@Logic("离线模式-专辑及歌曲文件下载")
class DownloadAlbumMusicInfoLogic : BaseAsynLogic() {
    /**
     * 下载文件父路径
     */
    private var downloadParentDir = BaseApplication.getInstance().applicationContext.getExternalFilesDir(null)?.absolutePath + "/offline/"

    /**
     * 当前下载的专辑id
     */
    internal var albumId = ""

    /**
     * 下载任务队列
     * 任务类型
     * task_for_download_img 下载图片
     * task_for_download_lyric 下载歌词
     * task_for_download_music 下载音乐
     * type_task_music_cer_img 下载歌曲版权存证图片
     * task_for_download_album_cover 下载专辑图片
     */
    internal var taskQueue: LinkedBlockingQueue<Pair<String, Int>> = LinkedBlockingQueue(5)

    /**
     * 是否暂停下载
     */
    @Volatile
    private var pauseDownload = AtomicBoolean(false)

    /**
     * 当前下载的专辑详情
     */
    internal var currentAlbumMusicInfo: AlbumInfoEntity? = null

    /**
     * 当前下载的专辑pass信息
     */
    internal var currentAlbumPassInfo: ItemTabPassEntity? = null
    /**
     * 已经下载过的专辑封面文件个数
     */
    @Volatile
    private var hasDownloadAlbumCoverCount: AtomicInteger = AtomicInteger(0)

    /**
     * 已经下载过的绘画文件个数
     */
    @Volatile
    private var hasDownloadImgCount: AtomicInteger = AtomicInteger(0)

    /**
     * 已经下载过的歌词文件个数
     */
    @Volatile
    private var hasDownloadLyricCount: AtomicInteger = AtomicInteger(0)

    /**
     * 已经下载过的音乐文件个数
     */
    @Volatile
    private var hasDownloadMusicCount: AtomicInteger = AtomicInteger(0)

    /**
     * 已经下载过的音乐版权证图片数量
     */
    @Volatile
    private var hasDownloadMusicCerImgCount: AtomicInteger = AtomicInteger(0)

    /**
     * Set by the first checkFinishDownload call that sees the full count, so the completion branch
     * runs at most once even when several download callbacks finish together.
     */
    private val finishReported = AtomicBoolean(false)

    /**
     * Registration lasts until every task has been counted or a pause is received. The
     * completion branch of checkFinishDownload and the pause handler unregister.
     */
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * 接收订阅消息
     */
    @Subscribe
    fun onMessageEvent(event: CommonEvent) {
        // Events for other albums are ignored; albumId comes from setParams and is "" until then.
        if (albumId != event.type) {
            return
        }
        // Only a value of exactly Boolean true pauses; false, null or any other value clears the
        // flag, and the handler then returns and stays subscribed.
        pauseDownload.getAndSet(event.value == true)
        if (event.value != true) {
            return
        }
        Log.e("xiang_download", "====准备暂停下载，当前队列有${taskQueue.size}个任务")
        // Clearing drops pending tasks so they never run, and it makes room in the capacity-5
        // queue for the sentinel; the sentinel ("", -1) wakes a loop blocked in take(), which then
        // sees the pause flag and exits.
        taskQueue.clear()
        taskQueue.offer(Pair("", -1))
        val compositionList = currentAlbumMusicInfo?.compositionList
            ?: arrayListOf<ItemMusicInfoDetail>()
        if (compositionList.size > 0) {
            compositionList.forEach {
                // Posts one CommonEvent per song, with its playUrl as the type and true as the
                // value.
                EventBus.getDefault().post(CommonEvent(it.playUrl, true))
            }
        }
        // After a pause this object receives no more events; the completion branch of
        // checkFinishDownload unregisters in the same way.
        EventBus.getDefault().unregister(this)
    }

    override fun setParams(params: MutableMap<Any?, Any?>) {
        // A missing albumId becomes "", which is then used both as the event filter and as a path
        // segment.
        albumId = params["albumId"]?.toString() ?: ""
    }

    override fun run() {
        // The pass-list request runs in GlobalScope on the IO dispatcher, so it is bound to no
        // lifecycle and runs until its callbacks finish.
        GlobalScope.launch(Dispatchers.IO) {
            // The pass list goes through AlbumListCallback: it checks that the album is one of the
            // user's passes, saves album, songs and batch cards to the offline database, then
            // queues the download tasks.
            getAllMyPassList(AlbumListCallback(this@DownloadAlbumMusicInfoLogic))
        }
    }

    /**
     * 开启下载所有图片和文件的线程
     */
    internal fun startDownloadTask() = GlobalScope.launch(Dispatchers.IO) {
        // The first check stops the loop before it blocks; take() waits while the queue is empty.
        while (true) {
            if (pauseDownload.get()) {
                break
            }
            val taskInfo = taskQueue.take()
            // Checked again after waking, so the sentinel or any task taken after a pause is
            // dropped without being dispatched.
            if (pauseDownload.get()) {
                break
            }
            // The loop only dispatches: every branch starts an asynchronous request and moves on,
            // and results come back through the callbacks. The sentinel's empty type matches no
            // branch, and an unknown type is neither run nor counted.
            when (taskInfo.first) {
                "task_for_download_img" -> {
                    //下载图片
                    var imgEntity: ItemSpecialLoopList? = null
                    try {
                        // An index out of range makes get throw; the exception is caught and
                        // leaves imgEntity null.
                        imgEntity = currentAlbumPassInfo?.specialLoopList?.get(taskInfo.second)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // A missing entry still counts as handled, so the total can still reach the
                    // expected count in checkFinishDownload.
                    if (imgEntity == null) {
                        Log.e("xiang_download", "=====下载图片${taskInfo.second}失败:数组越界！")
                        updateHasDownloadImgCount()
                        continue
                    }
                    val downloadUrl = imgEntity.profileImg ?: ""
                    if (TextUtils.isEmpty(downloadUrl)) {
                        Log.e("xiang_download", "=====下载图片${taskInfo.second}失败:下载路径为空！")
                        updateHasDownloadImgCount()
                        continue
                    }
                    // profileImg is non-empty here, so the index is -1 only when the URL contains
                    // no slash.
                    val posLastIndex = imgEntity.profileImg?.lastIndexOf("/") ?: 0
                    val fileName = if (posLastIndex >= 0) {
                        try {
                            imgEntity.profileImg?.substring(posLastIndex + 1)
                                ?: (imgEntity.loopNumber ?: "0") + ".jpg"
                        } catch (e: Exception) {
                            (imgEntity.loopNumber ?: "0") + ".jpg"
                        }
                    } else {
                        (imgEntity.loopNumber ?: "0") + ".jpg"
                    }
                    // Batch card images are saved in the album's img directory under the name
                    // computed above.
                    downloadImgFile(downloadUrl, albumId, fileName, BatchCardImgDownloadCallback(taskInfo, this@DownloadAlbumMusicInfoLogic, imgEntity))
                }
                "task_for_download_lyric" -> {
                    //下载歌词
                    var compEntity: ItemMusicInfoDetail? = null
                    try {
                        // Lyric, music and certificate tasks all index compositionList with the
                        // same taskInfo.second, one task of each kind per song.
                        compEntity = currentAlbumMusicInfo?.compositionList?.get(taskInfo.second)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (compEntity == null) {
                        Log.e("xiang_download", "=====下载歌词${taskInfo.second}失败:数组越界！")
                        updateHasDownloadLyricCount()
                        continue
                    }
                    val downloadUrl = compEntity.lyricSrc ?: ""
                    if (TextUtils.isEmpty(downloadUrl)) {
                        Log.e("xiang_download", "=====下载歌词${taskInfo.second}失败:下载路径为空！")
                        updateHasDownloadLyricCount()
                        continue
                    }
                    // Lyrics are named by song id, e.g. id 12 gives "12.lrc" in the album's lyric
                    // directory.
                    downloadLyricFile(
                        downloadUrl,
                        "${compEntity.id}.lrc",
                        MusicLyricDownloadCallback(taskInfo, this@DownloadAlbumMusicInfoLogic, compEntity)
                    )
                }
                "task_for_download_music" -> {
                    //下载音乐
                    var compEntity: ItemMusicInfoDetail? = null
                    try {
                        compEntity = currentAlbumMusicInfo?.compositionList?.get(taskInfo.second)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (compEntity == null) {
                        Log.e("xiang_download", "=====下载歌曲${taskInfo.second}失败:数组越界！")
                        updateHasDownloadMusicCount()
                        continue
                    }
                    val downloadUrl = compEntity.playUrl ?: ""
                    if (TextUtils.isEmpty(downloadUrl)) {
                        Log.e("xiang_download", "=====下载歌曲${taskInfo.second}失败:下载路径为空！")
                        updateHasDownloadMusicCount()
                        continue
                    }
                    val fileSuf = try {
                        downloadUrl.substringBefore("?").substringBefore("#").substringAfterLast("/").substringAfterLast(".", "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    // Null appears only when the string handling above threw.
                    if (null == fileSuf) {
                        Log.e("xiang_download", "=====下载歌曲${taskInfo.second}失败:URL文件后缀获取失败！")
                        updateHasDownloadMusicCount()
                        continue
                    }
                    // The size is only logged. It does not gate or delay the download started
                    // below.
                    // The stored size tells checkMusicFile when a local file is complete.
                    getFileSizeByUrl(downloadUrl, MusicFileSizeCallback(compEntity))
                    // The file is saved as the song id plus the suffix, e.g. "12.mp3", in the
                    // album's music directory.
                    downloadMusicFile(
                        downloadUrl,
                        "${compEntity.id}.$fileSuf",
                        MusicFileDownloadCallback(taskInfo, this@DownloadAlbumMusicInfoLogic, compEntity)
                    )
                }
                "task_for_download_album_cover" -> {
                    //下载专辑封面图片
                    val downloadUrl = currentAlbumMusicInfo?.cover ?: ""
                    if (TextUtils.isEmpty(downloadUrl)) {
                        Log.e("xiang_download", "=====下载专辑封面图片 失败:下载路径为空！")
                        updateHasDownloadAlbumCoverCount()
                        continue
                    }
                    // The cover always uses the fixed name albumImg.jpg in the same img directory
                    // as the batch card images, and makes up the single "+1" task in
                    // checkFinishDownload.
                    downloadImgFile(
                        downloadUrl,
                        albumId,
                        "albumImg.jpg",
                        AlbumCoverDownloadCallback(this@DownloadAlbumMusicInfoLogic)
                    )
                }
                "type_task_music_cer_img" -> {
                    //专辑版权证图片
                    var compEntity: ItemMusicInfoDetail? = null
                    try {
                        compEntity = currentAlbumMusicInfo?.compositionList?.get(taskInfo.second)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (compEntity == null) {
                        Log.e("xiang_download", "=====下载歌曲版权存证图片${taskInfo.second}失败:数组越界！")
                        updateHasDownloadMusicCerImgCount()
                        continue
                    }
                    val downloadUrl = compEntity.copyrightCert ?: ""
                    if (TextUtils.isEmpty(downloadUrl)) {
                        Log.e("xiang_download", "=====下载歌曲版权存证图片${taskInfo.second}失败:下载路径为空！")
                        updateHasDownloadMusicCerImgCount()
                        continue
                    }
                    // Certificate images are named "<song id>_cert.jpg", e.g. "12_cert.jpg", next
                    // to the other images.
                    downloadImgFile(
                        downloadUrl,
                        albumId,
                        "${compEntity.id}_cert.jpg",
                        CoverDownloadCallback(this@DownloadAlbumMusicInfoLogic, compEntity)
                    )
                }
            }
        }
    }

    /**
     * 我的pass列表进行，用于筛选专辑的pass音乐jimu列表
     */
    private fun getAllMyPassList(callback: (ArrayList<ItemTabPassEntity>?, String) -> Unit) {
        // A pageSize of Int.MAX_VALUE asks for every pass on one page. With no logged-in user, the
        // id and token are sent as null.
        val logicJsonParams = mapOf(
            "access_userid" to getUserLoginInfo()?.id,
            "access_token" to getUserLoginInfo()?.tokens?.access_token,
            "pageNum" to "1",
            "pageSize" to "${Int.MAX_VALUE}",
            "sortType" to "1"
        )
        LogicRouter.asynExecute(
            "获取首页TAB PASS列表", logicJsonParams
        ) {
            // The callback gets the list and "" on success, null and a format-error string when
            // the body has no data, and null and the returned data as text when the request fails.
            if (it.isSuccess()) {
                val detailEntity =
                    GsonUtils.mInstance.toObject(it.data?.toString() ?: "", TabPassListEntity::class.java)
                val success = detailEntity?.data
                if (success == null) {
                    callback(null, BaseApplication.getInstance().applicationContext.getResourceString(com.valmelio.resourcelib.R.string.data_format_err_msg))
                    return@asynExecute
                } else {
                    callback(success, "")
                }
            } else {
                callback(null, "${it.data ?: ""}")
            }
        }
    }

    /**
     * 数字专辑详情，用于获取专辑详情album下的音乐列表
     * @param albumId String
     * @param callBack [@kotlin.ParameterName] Function2<AlbumInfoEntity?, String, Unit>
     */
    internal fun getAlbumMusicList(albumId: String, callBack: (AlbumInfoEntity?, String) -> Unit) {
        // Same request and result pattern as getAllMyPassList, keyed by albumId.
        val logicJsonParams = mapOf(
            "access_userid" to getUserLoginInfo()?.id,
            "access_token" to getUserLoginInfo()?.tokens?.access_token,
            "albumId" to albumId
        )
        LogicRouter.asynExecute(
            "MUSIC-数字专辑详情", logicJsonParams
        ) {
            if (it.isSuccess()) {
                val detailEntity =
                    GsonUtils.mInstance.toObject(it.data?.toString() ?: "", AlbumInfoEntity::class.java)
                if (detailEntity == null) {
                    callBack(null, BaseApplication.getInstance().applicationContext.getResourceString(com.valmelio.resourcelib.R.string.data_format_err_msg))
                    return@asynExecute
                } else {
                    callBack(detailEntity, "")
                }
            } else {
                callBack(null, "${it.data ?: ""}")
            }
        }
    }

    /**
     * 下载图片、封面地址
     * @param url String
     * @param albumId String
     * @param fileName String
     * @param callBack [@kotlin.ParameterName] Function2<File?, String, Unit]
     */
    private fun downloadImgFile(url: String, albumId: String, fileName: String, callBack: (File?, String) -> Unit) {
        val userId = getUserLoginInfo()?.id ?: return
        val downFilePath = downloadParentDir + userId + "/$albumId" + "/img/"
        val downLoadFilePath = downFilePath + fileName
        val dir = File("${downFilePath.removeSuffix("/")}")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        File(downLoadFilePath).deleteOnExit()
        // The message passed to callBack is always "", since downloadFile reports only a File or
        // null.
        downloadFile(url, fileName, downLoadFilePath) { file ->
            callBack(file, "")
        }
    }

    /**
     * 下载歌词文件
     * @param url String
     * @param fileName String
     * @param callBack [@kotlin.ParameterName] Function2<File?, String, Unit]
     */
    private fun downloadLyricFile(url: String, fileName: String, callBack: (File?, String) -> Unit) {
        val userId = getUserLoginInfo()?.id ?: return
        val downFilePath = downloadParentDir + userId + "/$albumId" + "/lyric/"
        val downLoadFilePath = downFilePath + fileName
        val dir = File("${downFilePath.removeSuffix("/")}")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        File(downLoadFilePath).deleteOnExit()
        downloadFile(url, fileName, downLoadFilePath) { file ->
            callBack(file, "")
        }
    }

    /**
     * 下载音乐文件
     * @param url String
     * @param fileName String
     * @param callBack [@kotlin.ParameterName] Function2<File?, String, Unit]
     */
    private fun downloadMusicFile(url: String, fileName: String, callBack: (File?, String) -> Unit) {
        val userId = getUserLoginInfo()?.id ?: return
        // Music goes to the album's music directory and uses the resumable large-file route, not
        // downloadFile, so the pause check in downloadFile does not apply to it.
        val downFilePath = downloadParentDir + userId + "/$albumId" + "/music/"
        val downLoadFilePath = downFilePath + fileName
        val dir = File("${downFilePath.removeSuffix("/")}")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        LogicRouter.asynExecute("离线模式-歌曲大文件断点下载", mapOf("downloadFileUrl" to url, "filePath" to downLoadFilePath)) {
            if (it.isSuccess()) {
                // On success the route's data is cast straight to File.
                callBack(it.data as File, "")
            } else {
                callBack(null, "${it.data ?: ""}")
            }
        }
    }


    internal fun updateHasDownloadAlbumCoverCount() {
        // Every counter update is followed by checkFinishDownload, so each handled task posts
        // either a progress update or the completion message.
        hasDownloadAlbumCoverCount.getAndAdd(1)
        checkFinishDownload()
    }

    internal fun updateHasDownloadImgCount() {
        hasDownloadImgCount.getAndAdd(1)
        checkFinishDownload()
    }

    internal fun updateHasDownloadLyricCount() {
        hasDownloadLyricCount.getAndAdd(1)
        checkFinishDownload()
    }

    internal fun updateHasDownloadMusicCount() {
        hasDownloadMusicCount.getAndAdd(1)
        checkFinishDownload()
    }

    internal fun updateHasDownloadMusicCerImgCount() {
        hasDownloadMusicCerImgCount.getAndAdd(1)
        checkFinishDownload()
    }

    /**
     * 检查全部是否下载完成
     */
    private fun checkFinishDownload() {
        // Example: 4 batch card images and 5 songs give an expected total of 4 + 5 × 3 + 1 = 20,
        // with three tasks per song (lyric, music, certificate) and one cover. The sizes are read
        // on each call, and a null album or pass counts as 0.
        val hasDownloadTotal = (hasDownloadAlbumCoverCount.get() + hasDownloadImgCount.get()
                + hasDownloadLyricCount.get() + hasDownloadMusicCount.get() + hasDownloadMusicCerImgCount.get())
        val passSpecialCount = currentAlbumPassInfo?.specialLoopList?.size ?: 0
        val albumCompCount = currentAlbumMusicInfo?.compositionList?.size ?: 0
        // An exact match is required, so completion fires only on the increment that brings the
        // sum to the expected count.
        if (hasDownloadTotal == passSpecialCount + albumCompCount * 3 + 1) {
            if (!finishReported.compareAndSet(false, true)) {
                return
            }
            // Setting the pause flag and adding the sentinel wake the loop in startDownloadTask
            // and let it exit.
            pauseDownload.getAndSet(true)
            taskQueue.offer(Pair("", -1))
            markResult(4, "下载完成")
            // Clears the shared downloading state held by DownloadingStatus: the flag, album id
            // and album name.
            DownloadingStatus.mInstance.downloading.getAndSet(false)
            DownloadingStatus.mInstance.downloadAlbumId = ""
            DownloadingStatus.mInstance.downloadAlbumName = ""
            val hasDownloadMsg = JSONObject()
            // Status 3 with progress 100 is sent to the page through the JavaScript function
            // getDownload.
            hasDownloadMsg.put("downloadStatus", 3)
            hasDownloadMsg.put("progress", 100)
            EventBus.getDefault().post(JSInterfaceEvent("load_web_function", "javascript:getDownload('${hasDownloadMsg}')"))
            //解绑事件
            EventBus.getDefault().unregister(this)
        } else {
            val hasDownloadMsg = JSONObject()
            hasDownloadMsg.put("downloadStatus", 1)
            // Progress counts only the cover, batch card images and music files, out of
            // passSpecialCount + 1 + albumCompCount; with 4 images and 5 songs, 1 cover, 4 images
            // and 2 songs give 7 × 100 / 10 = 70.0. The +1 keeps the divisor at least 1.
            hasDownloadMsg.put("progress", (hasDownloadAlbumCoverCount.get() + hasDownloadImgCount.get() + hasDownloadMusicCount.get()) * 100F / (passSpecialCount + 1 + albumCompCount))
            EventBus.getDefault().post(JSInterfaceEvent("load_web_function", "javascript:getDownload('${hasDownloadMsg}')"))
        }
    }

    private fun getFileSizeByUrl(url: String, callBack: (Long) -> Unit) {
        // Reports 0 when the request fails or its data is not a Long.
        LogicRouter.asynExecute("文件-下载-获取下载文件的总长度", mapOf("url" to url)) {
            if (it.isSuccess()) {
                var fileSize = 0L
                try {
                    fileSize = it.data as Long
                } catch (e: Exception) {
                }
                callBack(fileSize)
            } else {
                callBack(0L)
            }
        }
    }

    /**
     * 下载逻辑
     */
    private fun downloadFile(url: String, fileName: String, path: String, callBack: (File?) -> Unit) {
        LogicRouter.asynExecute("下载-文件下载", mapOf("url" to url, "localPath" to path, "fileName" to fileName)) {
            // Once paused, finished downloads are ignored and no callback runs, so no counter is
            // raised.
            if (pauseDownload.get()) {
                return@asynExecute
            }
            if (it.isSuccess()) {
                try {
                    val downloadFile = File(path)
                    if (downloadFile.exists()) {
                        callBack(downloadFile)
                    } else {
                        callBack(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    callBack(null)
                }
            } else if (it.code == 5) {
                callBack(null)
            }
        }
    }

    private fun zipImgFile(filePath: String, callBack: (File?) -> Unit) {
        zipImg(false, BaseApplication.getInstance().applicationContext, filePath, 300) { callBack(it) }
    }
}
