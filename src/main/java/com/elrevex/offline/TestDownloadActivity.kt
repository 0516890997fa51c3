/*
 * Test screen for downloading one album for offline use, showing its download status and progress.
 * The album id and name come from the launching intent. A process-wide DownloadingStatus singleton
 * holds one download slot: downloadOperate claims it and the router's completion callback frees
 * it. Status is worked out off the main thread from that slot, the local album table and two
 * router queries. Progress arrives both from a one-off router query and from EventBus events,
 * which are received only between initData and onDestroy.
 */
package com.elrevex.offline

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.Toaster
import com.elrevex.offline.databinding.OfflineActivityTestDownloadBinding
import com.elrevex.offline.room.DownloadingStatus
import com.elrevex.offline.room.queryAlbumInfoByID
import com.valmelio.businessmudule.entity.OfflineCallBackInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.CommonEvent
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TestDownloadActivity : BaseActivity<OfflineActivityTestDownloadBinding>() {


    private var albumId = ""
    private var albumName = ""

    override fun viewBinding(): OfflineActivityTestDownloadBinding {
        return OfflineActivityTestDownloadBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        // A missing extras bundle or key leaves the id as an empty string, and it is still used in
        // every query below.
        albumId = intent?.takeIf { it.extras != null }?.extras?.getString("argumentAlbumId", "") ?: ""
        albumName = intent?.takeIf { it.extras != null }?.extras?.getString("argumentAlbumName", "") ?: ""
        mBinding.btnDownload.setOnClickListener {  // 下载专辑数据
            downloadOperate()
        }

        mBinding.btnPause.setOnClickListener {  // 暂停下载
            // Clearing the shared flag frees the slot for any album; the posted event carries this
            // album's id and true.
            DownloadingStatus.mInstance.downloading.getAndSet(false)
            EventBus.getDefault().post(CommonEvent(albumId,true))
        }

        getDownloadProgress()

        return false
    }

    /**
     * Only "offline_download_callback" events are handled, and only when their value is an
     * OfflineCallBackInfo; any other event or value is ignored.
     */
    @Subscribe
    fun onMessageEvent(event: CommonEvent) {
        when(event.type){
           "offline_download_callback" -> {  // 下载进度回调
               lifecycleScope.launch(Dispatchers.Main) {
                   val callBackInfo = event.value as? OfflineCallBackInfo ?: return@launch
                   mBinding.tvProgress.text = "图片:${callBackInfo.hasDownloadImgCount}/${callBackInfo.toDoDownloadImgCount},歌曲:${callBackInfo.hasDownloadMusicCount}/${callBackInfo.toDoDownloadMusicCount}"
               }
           }

            else -> {}
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Registration must come before status and progress updates can arrive by event; it is
        // undone in onDestroy.
        EventBus.getDefault().register(this)
        // Callbacks may run on an IO or router thread, so each UI update is moved onto the main
        // dispatcher.
        getDownloadStatus {
            lifecycleScope.launch(Dispatchers.Main) {
                when (it) {
                    0 -> mBinding.tvStatus.text = "未下载"
                    1 -> mBinding.tvStatus.text = "下载中"
                    2 -> mBinding.tvStatus.text = "下载暂停"
                    3 -> mBinding.tvStatus.text = "下载完成"
                    4 -> mBinding.tvStatus.text = "有更新"
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun downloadOperate() {  // 下载专辑数据
        // Only one album downloads at a time: a second album gets a toast naming the album in
        // progress, and the same album is told it is already downloading.
        if (DownloadingStatus.mInstance.downloading.get()) {
            // 已有专辑正在下载，提示等待
            if (DownloadingStatus.mInstance.downloadAlbumId == albumId) {
                Toaster.show("正在下载中！")
            } else {
                Toaster.show("请专辑${DownloadingStatus.mInstance.downloadAlbumName}下载完成！")
            }
            return
        }
        // The flag, id and name are set before the router call so getDownloadStatus already
        // reports status 1 for this album.
        DownloadingStatus.mInstance.downloading.getAndSet(true)
        DownloadingStatus.mInstance.downloadAlbumId = albumId
        DownloadingStatus.mInstance.downloadAlbumName = albumName
        // The flag is cleared whether the download fails or succeeds.
        LogicRouter.asynExecute("离线模式-专辑及歌曲文件下载", mapOf("albumId" to albumId)) {
            if (!it.isSuccess()) {
                Toaster.show(it.data.toString())
                DownloadingStatus.mInstance.downloading.getAndSet(false)
            } else {
                Toaster.show("下载完成！！！")
                DownloadingStatus.mInstance.downloading.getAndSet(false)
            }
        }
    }

    fun getDownloadStatus(callBack: (Int) -> Unit) {  // 根据专辑ID查询下载状态  (0 未下载  1 下载中  2 暂停下载  3 下载完成 4 有更新)
        // The database query runs on Dispatchers.IO inside GlobalScope, so it is not cancelled
        // when the activity is destroyed.
        GlobalScope.launch(Dispatchers.IO) {
        // If another album holds the slot, this one falls through to the database checks.
        if (DownloadingStatus.mInstance.downloading.get()) { // 如果下载标记下载
            if (DownloadingStatus.mInstance.downloadAlbumId == albumId) { // 下载的是这一个专辑
                callBack(1)
                return@launch
            }
        }
        // An empty user id is passed when no user is logged in.
        if(queryAlbumInfoByID(albumId,getUserLoginInfo()?.id?:"").isEmpty()) {  // 在专辑表中找不到这一个专辑
            callBack(0)
            return@launch
        }
        // The order of checks decides the status: unfinished songs give 2 before the update check
        // runs, which gives 4 or else 3.
        LogicRouter.asynExecute("根据专辑ID查询数据库，判断歌曲是否没下载完成", mapOf("albumId" to albumId)) {
            if (it.data == true) { // 有未下载完成的歌曲
                callBack(2)
                return@asynExecute
            }
            // 是否有更新
            LogicRouter.asynExecute("检测本地数据库的专辑信息是否需要更新", mapOf("albumId" to albumId)) {
                if (it.data == true) { // 有更新
                    callBack(4)
                    return@asynExecute
                }
                // 已下载完成且无需要更新
                callBack(3)
            }
        }
        }
    }

    private fun getDownloadProgress(){
        // This reads progress once at startup; later changes arrive through onMessageEvent.
        LogicRouter.asynExecute("查询当前离线专辑下载进度", mapOf("albumId" to albumId)) {
            val callBackInfo = it.data as? OfflineCallBackInfo ?: return@asynExecute
            mBinding.tvProgress.text = "图片:${callBackInfo.hasDownloadImgCount}/${callBackInfo.toDoDownloadImgCount},歌曲:${callBackInfo.hasDownloadMusicCount}/${callBackInfo.toDoDownloadMusicCount}"
        }
    }
}
