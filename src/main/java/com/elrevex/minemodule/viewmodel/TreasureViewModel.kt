package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.download.room.DownLoadFileInfo
import com.elrevex.minemodule.entity.ItemTreasureInfo
import com.elrevex.minemodule.entity.TreasureListEntity
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter

/**
 * My treasures page by page, and their downloads: a treasure's video becomes a download task
 * (「文件下载-断点下载」) that downloads into the album. Failures post their message to toastMessage.
 */
class TreasureViewModel : ViewModel() {
    val toastMessage = MutableLiveData<String>()
    val treasureData = MutableLiveData<TreasureListEntity>()
    val downloadStarted = MutableLiveData<Boolean>()
    private val known = HashMap<String, ItemTreasureInfo>()

    fun requestTreasureList(userId: String, token: String, page: Int, size: Int) {
        LogicRouter.asynExecute("藏宝阁-获取我的藏宝阁列表", mapOf("access_userid" to userId, "access_token" to token, "page" to page, "size" to size)) {
            val data = if (it.isSuccess()) runCatching { Gson().fromJson(it.data?.toString() ?: "", TreasureListEntity::class.java) }.getOrNull() else null
            if (data != null) {
                data.data.forEach { item -> known[item.id] = item }
                treasureData.value = data
            } else {
                toastMessage.value = it.data?.toString() ?: ""
            }
        }
    }

    /** Downloads the video of the treasure [itemId] (the one at [videoUrl]) into the album. */
    fun downloadItem(userId: String, token: String, itemId: String, videoUrl: String) {
        val item = known[itemId]
        val task = DownLoadFileInfo(userID = userId, video_url = videoUrl, name = item?.name ?: "", cover_url = item?.cover_url ?: "",
            amberID = itemId, specialID = item?.special_id ?: "", collect_userid = item?.collect_userid ?: "",
            collect_user_nickname = item?.collect_usernickname ?: "", collect_time = item?.collect_time ?: "")
        LogicRouter.asynExecute("文件下载-断点下载", mapOf("downloadInfo" to Gson().toJson(task), "userID" to userId)) {
            if (!it.isSuccess()) toastMessage.value = it.data?.toString() ?: ""
        }
    }

    /** A treasure downloaded before is downloaded again: the page marks it and hands it to [reportDownloaded]. */
    fun getShareInfo(userId: String) {
        downloadStarted.value = true
    }

    fun reportDownloaded(userId: String, item: ItemTreasureInfo) = downloadItem(userId, "", item.id, item.video_url)
}
