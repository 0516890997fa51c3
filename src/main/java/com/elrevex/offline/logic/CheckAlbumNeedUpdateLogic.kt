/*
 * Decides whether the locally stored copy of one album must be refreshed, and reports the answer
 * through markResult(4, true) or markResult(4, false). run first fetches the whole pass list
 * through LogicRouter and picks the entry for albumId. It then fetches the album detail and, on an
 * IO coroutine, compares both against the database rows for album info, batch cards and music,
 * then checks that the referenced local files exist. The first difference reports true and ends
 * the check; a failed fetch or a missing pass entry reports false. setParams must run before run
 * so that albumId is set.
 */
package com.elrevex.offline.logic

import android.text.TextUtils
import com.elrevex.offline.entity.AlbumBatchCardTable
import com.elrevex.offline.entity.AlbumInfoEntity
import com.elrevex.offline.entity.AlbumInfoTable
import com.elrevex.offline.entity.ItemTabPassEntity
import com.elrevex.offline.entity.TabPassListEntity
import com.elrevex.offline.room.queryAlbumInfoByID
import com.elrevex.offline.room.queryBatchCardListByAlbumId
import com.elrevex.offline.room.queryMusicList
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.GsonUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 功能描述 ：检测本地数据库的专辑信息是否需要更新
 */
@Logic(value = "检测本地数据库的专辑信息是否需要更新")
class CheckAlbumNeedUpdateLogic : BaseAsynLogic() {
    /**
     * Album being checked; it stays empty when setParams gets no "albumId" key.
     */
    var albumId = ""
    public override fun setParams(params: Map<Any, Any>) {
        // Any value type is accepted and turned into text with toString, so a numeric id such as
        // 42 becomes "42".
        albumId = params["albumId"]?.toString() ?: ""
    }

    override fun run() {
        // When the list fetch fails or returns nothing, the answer is "no update", because there
        // is no server data to compare with.
        getAllMyPassList { list, errMsg ->
            if (list == null || list.isNullOrEmpty()) {
                markResult(
                    4,
                    false
                )
                return@getAllMyPassList
            }
            // The loop does not break, so if several entries share the albumId, the last one is
            // used.
            var newAlbumInfo: ItemTabPassEntity? = null
            for (item in list) {
                if (item.albumId == albumId) {
                    newAlbumInfo = item
                }
            }
            if (newAlbumInfo == null) {
                //找不到专辑信息
                markResult(
                    4,
                    false
                )
                return@getAllMyPassList
            }
            // The detail request is sent only after a matching pass entry is found, so the two
            // network calls always run in this order.
            getAlbumMusicList(albumId) { newAlbumDetail, msg ->
                //-------对比专辑详情------------↓↓↓↓
                if (newAlbumDetail == null) {
                    //网络获取失败
                    markResult(
                        4,
                        false
                    )
                    return@getAlbumMusicList
                }
                // The database queries run on the IO dispatcher, so every markResult below is
                // called from that background coroutine.
                GlobalScope.launch(Dispatchers.IO) {
                    //查询本地数据库的专辑信息
                    val oldAlbumInfoList: List<AlbumInfoTable> = queryAlbumInfoByID(albumId, getUserLoginInfo()?.id ?: "")
                    //1 数据库没有查到内容执行更新
                    if (oldAlbumInfoList == null || oldAlbumInfoList.isEmpty()) {
                        markResult(
                            4,
                            true
                        )
                        return@launch
                    }
                    // Only the first stored row is compared, even if the query returns several.
                    val oldAlbumInfo = oldAlbumInfoList?.get(0)
                    //2 对比「专辑」基础信息
                    val isAlbumEqual =
                        newAlbumDetail.type == oldAlbumInfo?.albumType
                                && newAlbumDetail.releaseTime == oldAlbumInfo?.releaseTime
                                && newAlbumDetail.name == oldAlbumInfo?.albumName
                                && newAlbumDetail.cover == oldAlbumInfo?.albumCoverUrl
                                && newAlbumDetail.description == oldAlbumInfo?.albumDescription
                                && newAlbumDetail.specialName == oldAlbumInfo?.specialName
                                && newAlbumInfo?.artistName == oldAlbumInfo?.artistName
                    // Artist name comes from the pass-list entry, while the other six fields come
                    // from the detail response; any one mismatch forces an update.
                    if (!isAlbumEqual) {
                        markResult(
                            4,
                            true
                        )
                        return@launch
                    }
                    //-----------------对比专辑内容-----------
                    //对比「专辑卡包」列表内容
                    val newCardListTemp = newAlbumInfo?.specialLoopList ?: ArrayList()
                    // Rows are looked up per user id, and the id is empty when no user is logged
                    // in.
                    val oldCardList: List<AlbumBatchCardTable> = queryBatchCardListByAlbumId(albumId, getUserLoginInfo()?.id ?: "")
                    // Checking sizes first means the index lookup into oldCardList below cannot go
                    // past its end.
                    val isCardListSizeEqual = newCardListTemp.size == oldCardList.size
                    if (isCardListSizeEqual) {
                        // forEachIndexed is inline, so return@launch inside it ends the whole
                        // coroutine on the first difference instead of just skipping to the next
                        // card.
                        newCardListTemp.forEachIndexed { index, item ->
                            val newCard = item
                            val oldCard = oldCardList.get(index)
                            // This first test compares only the profile image; any difference goes
                            // straight to the update branch.
                            val isCardCountEqual =
                                newCard.profileImg == oldCard.profileImg
                            if (isCardCountEqual) {
                                // The count is compared as text: a count of 3 matches a stored
                                // "3", and a null count matches only a null cardCount. The stored
                                // sortIndex must equal the list position, so reordered cards also
                                // trigger an update.
                                val isCardContentEqual =
                                    newCard.count?.toString()== oldCard.cardCount
                                            && newCard.rarityType == oldCard.rarityType
                                            && index == oldCard.sortIndex
                                if (!isCardContentEqual) {
                                    markResult(
                                        4,
                                        true
                                    )
                                    return@launch
                                }
                            }
                            //只要有一个不同就需要更新
                            else {
                                markResult(
                                    4,
                                    true
                                )
                                return@launch
                            }
                        }
                    }
                    //个数不一致执行更新
                    else {
                        markResult(4, true)
                        return@launch
                    }
                    //专辑歌曲列表
                    val newMusicList = newAlbumDetail.compositionList ?: ArrayList()
                    val oldMusicList = queryMusicList(albumId, getUserLoginInfo()?.id ?: "")
                    val newAlbumSongsSize = newMusicList.size
                    // For example, 10 songs from the server against 9 stored songs reports true
                    // without comparing any song.
                    val isAlbumSongsSizeEqual =
                        newAlbumSongsSize == oldMusicList.size
                    //1 歌曲首尾个数不一致时，有增删歌曲
                    if (!isAlbumSongsSizeEqual) {
                        markResult(4, true)
                        return@launch
                    } else {
                        //循环检测歌曲详情
                        newMusicList.forEachIndexed { index, newMusic ->
                            val oldMusic = oldMusicList.get(index)
                            // styleList is compared through the new list's toString() text, so the
                            // stored string must match that exact form.
                            val isSongEqual =
                                newMusic.name == oldMusic.musicName
                                        && newMusic.sortNo == oldMusic.musicSortIndex
                                        && newMusic.playUrl == oldMusic.downloadUrl
                                        && newMusic.styleList?.toString() == oldMusic.styleList
                                        && newMusic.performer == oldMusic.performer
                                        && newMusic.lyric == oldMusic.staticLyric
                                        && newMusic.lyricSrc == oldMusic.lyricDownloadUrl
                                        && newMusic.language == oldMusic.musicLanguage
                                        && newMusic.lyricist == oldMusic.lyricist
                                        && newMusic.compose == oldMusic.compose
                                        && newMusic.instrument == oldMusic.instrument
                                        && newMusic.introduction == oldMusic.introduction
                                        && newMusic.copyrightCert == oldMusic.copyrightCertDownLoadUrl
                            //歌曲存在差异执行更新
                            if (!isSongEqual) {
                                markResult(4, true)
                                return@launch
                            }
                        }
                    }


                    //-----------------文件是否丢失的情况    ↓↓↓↓↓↓↓↓------------------------
                    //专辑封面丢失 执行更新
                    if (TextUtils.isEmpty(oldAlbumInfo?.localAlbumCoverFilePath) || !File(oldAlbumInfo?.localAlbumCoverFilePath ?: "").exists()) {
                        markResult(4, true)
                        return@launch
                    }
                    //专辑卡包封面文件
                    if (oldCardList.isNotEmpty()) {
                        for (card in oldCardList) {
                            if (TextUtils.isEmpty(card.localProfileImgPath) || !File(card.localProfileImgPath ?: "").exists()) {
                                markResult(4, true)
                                return@launch
                            }
                        }
                    }

                    //专辑歌曲相关文件
                    for (musicInfoTable in oldMusicList) {
                        // Files are built with an empty-path fallback; the isEmpty checks below
                        // short-circuit before exists is called on those.
                        val fileMusic = File(musicInfoTable.localMusicFilePath ?: "")
                        val fileLyric = File(musicInfoTable.localLyricFilePath ?: "")
                        val fileCert = File(musicInfoTable.localCopyrightCertImgFilePath ?: "")
                        // The stored musicFileSize must equal the file's byte length exactly.
                        // Lyric and certificate files are required only when a download URL for
                        // them is stored.
                        val isFileError =
                            TextUtils.isEmpty(musicInfoTable.localMusicFilePath)
                                    || !fileMusic.exists()
                                    || (musicInfoTable.musicFileSize != fileMusic.length())//歌曲文件见丢失 或歌曲大小不一致(可能损坏)
                                    || (!TextUtils.isEmpty(musicInfoTable.lyricDownloadUrl) && (TextUtils.isEmpty(musicInfoTable.localLyricFilePath)//存在歌词下载路径 但是没有歌词文件
                                    || !fileLyric.exists()))//存在歌词下载路径 但是歌词文件丢失
                                    || (!TextUtils.isEmpty(musicInfoTable.copyrightCertDownLoadUrl) && (TextUtils.isEmpty(musicInfoTable.localCopyrightCertImgFilePath)//存在版权下载路径 但是没有版权文件
                                    || !fileCert.exists()))//存在版权下载路径 但是版权文件丢失
                        if (isFileError) {
                            markResult(4, true)
                            return@launch
                        }
                    }

                    //---------------------对比专辑内容----↑↑↑↑↑↑
                    //文件大小完整性校验--------------------▶以上都不匹配 则 无需更新
                    markResult(4, false)
                }

            }
        }
    }

    /**
     * 1 查询专辑总列表
     */
    private fun getAllMyPassList(callback: (ArrayList<ItemTabPassEntity>?, String) -> Unit) {
        // Requests page 1 with a page size of Int.MAX_VALUE so that all entries arrive in a single
        // response.
        LogicRouter.asynExecute(
            "获取首页TAB PASS列表", mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "pageNum" to "1",
                "pageSize" to Int.MAX_VALUE.toString(),
                "sortType" to "1"
            )
        ) {
            // On failure the response data text, or an empty string, becomes the error message,
            // and the list is null.
            if (!it.isSuccess) {
                callback(null, it.data?.toString() ?: "")
            } else {
                val albumEntity = GsonUtils.mInstance.toObject(
                    it.data?.toString() ?: "",
                    TabPassListEntity::class.java
                )
                // A parse that yields null, or a body without data, is reported as a localized
                // format error with a null list.
                if (albumEntity?.data == null) {
                    callback(
                        null,
                        getResourceString(BaseApplication.getInstance().applicationContext, R.string.data_format_err_msg)
                    )
                } else {
                    callback(albumEntity?.data, "")
                }
            }
        }
    }

    /**
     * 获取专辑详情信息
     */
    private fun getAlbumMusicList(
        albumId: String,
        callBack: (AlbumInfoEntity?, errMsg: String) -> Unit
    ) {
        // The result is passed to callBack only from inside the router's completion lambda, so the
        // caller continues there.
        LogicRouter.asynExecute(
            "MUSIC-数字专辑详情", mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "albumId" to albumId
            )
        ) {
            if (it.isSuccess) {//成功
                val albumEntity = GsonUtils.mInstance.toObject(
                    it.data?.toString() ?: "",
                    AlbumInfoEntity::class.java
                )
                // A response that parses to null is reported as a localized data-format error.
                if (albumEntity == null) {
                    callBack(
                        null,
                        getResourceString(BaseApplication.getInstance().applicationContext, R.string.data_format_err_msg)
                    )
                } else {
                    callBack(
                        albumEntity,
                        ""
                    )
                }
            } else {//失败
                // A failed request passes the response data text as the message, with a null
                // entity.
                callBack(
                    null,
                    it.data?.toString() ?: ""
                )
            }
        }
    }


}
