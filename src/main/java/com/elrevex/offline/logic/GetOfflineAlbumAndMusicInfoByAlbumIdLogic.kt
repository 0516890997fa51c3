/*
 * Builds the data for an offline album page: the stored album record and its music list, passed
 * through checkMusicFile, serialized to JSON and reported from a background coroutine.
 */
package com.elrevex.offline.logic

import com.elrevex.offline.entity.AlbumInfoTable
import com.elrevex.offline.entity.MusicInfoTable
import com.elrevex.offline.room.checkMusicFile
import com.elrevex.offline.room.queryAlbumInfoByID
import com.elrevex.offline.room.queryMusicList
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Logic("离线模式-获取专辑歌曲页面所需的信息")
class GetOfflineAlbumAndMusicInfoByAlbumIdLogic : BaseAsynLogic() {

    private var albumId = ""

    override fun setParams(params: Map<Any, Any>) {
        // A missing albumId becomes an empty string, which is then used for both the album and
        // music queries.
        albumId = params["albumId"]?.toString()?:""
    }

    override fun run() {
        GlobalScope.launch(Dispatchers.IO) {
            val userId = getUserLoginInfo()?.id ?: ""
            val albumInfo = queryAlbumInfoByID(albumId,userId)
            // Only the first matching album row is kept; with none, albumInfo in the JSON is null.
            val albumInfoTable: AlbumInfoTable? = if (albumInfo.isEmpty()) null else albumInfo[0]

            //获取专辑下歌曲列表
            val musicInfoList =
                queryMusicList(albumId, getUserLoginInfo()?.id ?: "")
            val checkMusics = checkMusicFile(musicInfoList)
            markResult(
                4,
                GsonUtils.getMInstance()
                    .toJsonString(OfflineAlbumInfo(albumInfoTable, checkMusics))
            )
        }
    }

    /**
     * Holds the JSON payload shape: an album record that may be null and its music list,
     * defaulting to empty.
     */
    inner class OfflineAlbumInfo(
        var albumInfo: AlbumInfoTable? = null,
        var musicList: ArrayList<MusicInfoTable> = arrayListOf()
    )
}
