/*
 * Loads one album's details into albumInfoObs. When the device is connected it uses the network,
 * otherwise the offline store; both go through LogicRouter tasks named by string. The online path
 * parses the task data as an AlbumInfoEntity and reports parse or task failures as messages on
 * errObs. The offline path rebuilds an AlbumInfoEntity from the stored album and track rows,
 * marking the album and each track as local. Results are delivered with postValue, which may be
 * called from any thread.
 */
package com.elrevex.player.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.player.entity.AlbumInfoEntity
import com.elrevex.player.entity.ItemMusicInfoDetail
import com.elrevex.player.entity.OfflineAlbumInfo
import com.valmelio.anynetworkmodule.NetUtils
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.commonlibrary.base.RouterFrameApplication
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.GsonUtils

class AlbumMusicListViewModel : ViewModel() {

    /**
     * Carries user-facing error text; only the online path posts to it.
     */
    val errObs = MutableLiveData<String>()
    /**
     * Receives the album from whichever source was used.
     */
    val albumInfoObs = MutableLiveData<AlbumInfoEntity>()


    /**
     * 获取数字专辑详情
     * @param albumId String
     */
    fun getAlbumInfoDetail(albumId: String) {
        // Connectivity is checked once per call; a failed network request does not fall back to
        // the database.
        if (NetUtils.isNetConnected(RouterFrameApplication.getInstance())) {
            requestAlbumInfoFromNet(albumId)
        } else {
            requestAlbumInfoFromDataBase(albumId)
        }
    }

    /**
     * 从网络获取专辑详情
     * @param albumId String
     */
    private fun requestAlbumInfoFromNet(albumId: String) {
        // Credentials are read from the login info at call time; with no logged-in user, both
        // values in the map are null.
        val params = mapOf(
            "access_userid" to getUserLoginInfo()?.id,
            "access_token" to getUserLoginInfo()?.tokens?.access_token,
            "albumId" to albumId
        )
        LogicRouter.asynExecute("MUSIC-数字专辑详情", params) {
            if (it.isSuccess()) {
                try {
                    // The task data is turned into a string and parsed; null data becomes an empty
                    // string.
                    val entity = GsonUtils.getMInstance().toObject(
                        it.data?.toString() ?: "",
                        AlbumInfoEntity::class.java
                    )
                    entity?.let {
                        albumInfoObs.postValue(entity)
                    }
                    // A null parse result and a thrown exception post the same format-error
                    // message, so observers cannot tell them apart.
                    if (entity == null) {
                        errObs.postValue(
                            BaseApplication.getInstance().applicationContext
                                .getResourceString(R.string.data_format_err_msg)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    errObs.postValue(
                        BaseApplication.getInstance().applicationContext
                            .getResourceString(R.string.data_format_err_msg)
                    )
                }
            } else {
                // On failure the task data's string form is the message; null data posts "null".
                errObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * 从本地数据库获取专辑详情及所有歌曲信息
     * @param albumId String
     */
    private fun requestAlbumInfoFromDataBase(albumId: String) {
        val params = mapOf(
            "albumId" to albumId
        )
        // This path posts nothing to errObs. If the data or the parsed result is null, neither
        // observer is updated.
        LogicRouter.asynExecute("离线模式-获取专辑歌曲页面所需的信息", params) { taskResult ->
            taskResult.data?.let {
                val offlineAlbumInfo = GsonUtils.getMInstance()
                    .toObject(it.toString(), OfflineAlbumInfo::class.java)
                offlineAlbumInfo?.run {
                    //用于专辑页面显示
                    val musicList = ArrayList<ItemMusicInfoDetail>()
                    // An empty track list still produces an album, with compositionCount "0".
                    if (this.musicList.isEmpty().not()) {
                        this.musicList.forEach { musicTable ->
                            //格式化音乐风格
                            val styles = try {
                                // The stored style list is a bracketed string. For example, "[Pop,
                                // Rock]" becomes "Pop, Rock" and splits into "Pop" and " Rock",
                                // keeping the leading space. A null column gives an empty list.
                                ArrayList(
                                    musicTable.styleList?.replace("[", "")
                                        ?.replace("]", "")?.split(",") ?: emptyList()
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // If the conversion fails, the track is still added, with a null
                                // styleList.
                                null
                            }
                            musicList.add(
                                ItemMusicInfoDetail(
                                    id = musicTable.musicId,
                                    name = musicTable.musicName,
                                    sortNo = musicTable.musicSortIndex,
                                    albumId = musicTable.albumId,
                                    isLocalMusic = "true",

                                    contentStatus = musicTable.contentStatus,
                                    trailFlag = musicTable.trailFlag,
                                    playUrl = musicTable.localMusicFilePath,
                                    localMusicFilePath = musicTable.localMusicFilePath,
                                    styleList = styles,

                                    performer = musicTable.performer,
                                    lyric = musicTable.staticLyric,
                                    lyricSrc = musicTable.localLyricFilePath,

                                    language = musicTable.musicLanguage,
                                    lyricist = musicTable.lyricist,
                                    compose = musicTable.compose,
                                    instrument = musicTable.instrument,
                                    introduction = musicTable.introduction,
                                    copyrightCert = musicTable.localCopyrightCertImgFilePath
                                )
                            )
                        }
                    }
                    // Header fields come from the nullable albumInfo, so a missing album row gives
                    // null header fields but keeps the tracks. userInfo is the current login.
                    val albumHeaderEntity = AlbumInfoEntity(
                        id = albumInfo?.albumId,
                        type = albumInfo?.albumType,
                        releaseTime = albumInfo?.releaseTime,
                        name = albumInfo?.albumName,
                        cover = albumInfo?.albumCoverUrl,
                        description = albumInfo?.albumDescription,
                        specialId = albumInfo?.specialId,
                        specialName = albumInfo?.specialName,
                        userInfo = getUserLoginInfo(),
                        isLocalAlbum = "true",
                        compositionList = musicList,
                        compositionCount = musicList.size.toString()
                    )
                    // Posted even when both the album row and the track list are empty.
                    albumInfoObs.postValue(albumHeaderEntity)
                }
            }
        }
    }
}
