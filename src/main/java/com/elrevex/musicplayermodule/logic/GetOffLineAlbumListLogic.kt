/*
 * Reads the albums stored for queryUserID from the offline download database on an IO coroutine
 * and turns each one into an ItemOffLineSpecialEntity that carries its track count and track list.
 * setParams must be called before run, because the coroutine reads queryUserID only when it
 * starts. run returns at once, and the list is delivered later through markResult.
 */
package com.elrevex.musicplayermodule.logic

import com.elrevex.oldprojectmodule.entity.ItemOffLineSpecialEntity
import com.elrevex.oldprojectmodule.room.download.MusicOfflineDownLoadDataBase
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Logic("离线版本-离线播放列表-获取离线专辑播放列表")
class GetOffLineAlbumListLogic : BaseAsynLogic() {

    /**
     * Stays empty until setParams runs, and a missing key also leaves it empty, so the query then
     * runs with an empty ID.
     */
    private var queryUserID = ""

    override fun setParams(params: MutableMap<Any, Any>) {

        queryUserID = params["queryUserID"]?.toString() ?: ""

    }

    override fun run() {

        // The job is launched in GlobalScope, so it is not bound to this object. The caller sees a
        // result only when markResult is called from the IO thread.
        GlobalScope.launch(Dispatchers.IO) {

            val mMusicSpecialDao = MusicOfflineDownLoadDataBase.getDatabase(BaseApplication.getInstance()).specialDao()
            val mMusicDao = MusicOfflineDownLoadDataBase.getDatabase(BaseApplication.getInstance()).musicDao()

            val userInfo = mMusicSpecialDao.getSpecialByAlbum(queryUserID)

            // When no albums are found, the result still uses code 4 with an empty list, which is
            // the same code as a filled list.
            if (userInfo.size <= 0) {
                markResult(4, arrayListOf<ItemOffLineSpecialEntity>())
                return@launch
            }

            val mSpecialList = arrayListOf<ItemOffLineSpecialEntity>()

            userInfo.forEach {

                // A null albumId becomes "", so the count and track queries run with an empty ID
                // instead of failing. Each album costs two extra queries, so three albums mean
                // six.
                val musicCount = mMusicDao.getMusicCountForSpecialByID(it.albumId ?: "")

                val itemRecyclerEntity = ItemOffLineSpecialEntity()

                itemRecyclerEntity.specialID = it.albumId ?: ""
                itemRecyclerEntity.specialName = it.albumName ?: ""
                itemRecyclerEntity.specialCover = it.cover ?: ""
                itemRecyclerEntity.specialOwnerName = it.author ?: ""
                itemRecyclerEntity.specialOwnerAvatar = it.authorImg ?: ""
                itemRecyclerEntity.passCount = musicCount
                // The DAO result is copied into a new ArrayList before it is assigned to
                // musicList.
                itemRecyclerEntity.musicList = ArrayList(mMusicDao.getMusicByAlbum(it.albumId ?: ""))

                mSpecialList.add(itemRecyclerEntity)

            }

            markResult(4, mSpecialList)

        }

    }


}
