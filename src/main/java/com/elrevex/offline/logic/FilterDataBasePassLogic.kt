/*
 * Prunes the current user's locally stored offline data so it matches a freshly fetched pass list.
 * setParams must run before run and parses the value under albumInfoList. run then works on an IO
 * coroutine in two passes. First it deletes local albums whose albumId is absent from the list.
 * Then, for each listed album, it deletes stored batch cards whose profileImg no longer appears in
 * that album's specialLoopList.
 */
package com.elrevex.offline.logic

import com.elrevex.offline.entity.TabPassListEntity
import com.elrevex.offline.room.clearAlbumMusicInfoById
import com.elrevex.offline.room.deleteAlbumById
import com.elrevex.offline.room.deleteBatchCardByImgUrl
import com.elrevex.offline.room.queryAlbumListByUserId
import com.elrevex.offline.room.queryBatchCardListByAlbumId
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 去除离线模式-以前该用户下载过的数据，现在不是PASS的数据
 */
@Logic("离线模式-去除离线数据库不是自己PASS的数据")
class FilterDataBasePassLogic : BaseAsynLogic() {
    private var albumInfo: TabPassListEntity? = null

    override fun setParams(params: Map<Any, Any>) {
        // Expects the JSON text of a TabPassListEntity under the albumInfoList key.
        albumInfo = GsonUtils.mInstance.toObject(params["albumInfoList"].toString(), TabPassListEntity::class.java)
    }

    override fun run() {
        GlobalScope.launch(Dispatchers.IO) {
            // A null entity, null data or empty data all mean nothing passes, so
            // clearAlbumMusicInfoById is called for the user and no comparison runs.
            if (albumInfo == null || albumInfo?.data == null || albumInfo?.data?.size == 0) {
                clearAlbumMusicInfoById(getUserLoginInfo()?.id ?: "")
                return@launch
            }
            // Re-reads the list into a local value, since a mutable property cannot be smart-cast
            // after the check above.
            val list = albumInfo?.data ?: return@launch

            // 第一步拉取该用户全部本地化的专辑,然后和拉取下来的数据对比,不一致就删除
            val localAlbumList = queryAlbumListByUserId(getUserLoginInfo()?.id ?: "")
            if (localAlbumList.isNotEmpty()) {
                localAlbumList.forEach { localAlbum ->
                    var contain = false
                    // contain stays false only if no fetched album shares this albumId; for
                    // example, local A, B, C against fetched A, C deletes only B.
                    list.forEach { data ->
                        if (localAlbum.albumId == data.albumId) {
                            contain = true
                        }
                    }
                    if (!contain) {
                        deleteAlbumById(localAlbum.albumId.orEmpty(), getUserLoginInfo()?.id ?: "")
                    }
                }
            }

            // Visits only albums in the fetched list, so cards of albums removed in the first pass
            // are not checked here.
            list.forEach { itemMusicInfo ->
                val batchList = queryBatchCardListByAlbumId(
                    itemMusicInfo.albumId ?: "",
                    getUserLoginInfo()?.id ?: ""
                )
                if (batchList != null && batchList.isNotEmpty()) {
                    batchList.forEach { batchCard ->
                        var contain = false
                        // If specialLoopList is null, contain stays false and every stored card of
                        // this album is deleted.
                        itemMusicInfo.specialLoopList?.forEach { bachData ->
                            if (bachData.profileImg == batchCard.profileImg) {
                                contain = true
                            }
                        }
                        if (!contain) {
                            deleteBatchCardByImgUrl(
                                batchCard.albumId ?: "",
                                batchCard.profileImg ?: "",
                                getUserLoginInfo()?.id ?: ""
                            )
                        }
                    }
                }
            }
        }
    }
}
