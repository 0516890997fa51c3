/*
 * Turns the album list query result into a download plan. A null list ends the run with result
 * code 5 and the error text, and an empty list ends it with code 4. Otherwise the entry matching
 * logic.albumId is chosen and that album's music list is fetched; a failed fetch also ends with
 * code 5. On success, album, batch card and song rows are saved on IO coroutines while typed,
 * indexed tasks are put on taskQueue, and startDownloadTask is called once the album and card rows
 * are saved.
 */
package com.elrevex.offline.logic

import android.util.Log
import com.elrevex.offline.entity.ItemMusicInfoDetail
import com.elrevex.offline.entity.ItemSpecialLoopList
import com.elrevex.offline.entity.ItemTabPassEntity
import com.elrevex.offline.room.deleteNonexistentMusic
import com.elrevex.offline.room.saveAlbumInfo
import com.elrevex.offline.room.saveBatchCardInfo
import com.elrevex.offline.room.saveMusicInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.getResourceString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 查询专辑列表信息回调事件封装处理
 *
 */
class AlbumListCallback(private val logic: DownloadAlbumMusicInfoLogic) :
    (ArrayList<ItemTabPassEntity>?, String) -> Unit {
    override fun invoke(
        albumList: ArrayList<ItemTabPassEntity>?,
        errMsg: String
    ) {
        if (albumList == null) {
            // 结束查询，返回结果（错误）
            logic.markResult(5, errMsg)
            return
        }
        if (albumList.size < 1) {
            // 结束查询，返回结果（查询完成）
            logic.markResult(4, "下载完成！")
            return
        }
        // 匹配对应的专辑实体
        var albumInfo: ItemTabPassEntity? = null
        // The loop does not stop at a match, so if albumIds repeat, the last matching entry is
        // used.
        for (i in albumList) {
            if (i.albumId == logic.albumId) {
                albumInfo = i
            }
        }
        if (albumInfo == null) {
            // 结束查询，返回结果（错误）
            logic.markResult(
                5,
                getResourceString(
                    BaseApplication.getInstance().applicationContext,
                    R.string.offline_music_album_info_err
                )
            )
            return
        }
        // Set only once a match is known, before the music list request starts.
        logic.currentAlbumPassInfo = albumInfo
        // 对应专辑信息存在，查询专辑内容
        logic.getAlbumMusicList(logic.albumId) { musicInfo, err ->
            if (musicInfo != null) {
                logic.currentAlbumMusicInfo = musicInfo
                // 专辑大封面图片给到额外下载任务队列中，等待下载
                // 批次封面图片给到额外下载任务队列中，等待下载
                val specialLoopList =
                    albumInfo?.specialLoopList ?: ArrayList<ItemSpecialLoopList>()

                // This coroutine runs alongside the queueing below, so startDownloadTask may start
                // before, during or after the tasks are queued.
                GlobalScope.launch(Dispatchers.IO) {
                    // 将专辑下载内容保存到数据库
                    Log.e("dev_download", "***保存专辑信息到数据库")
                    // albumInfo was checked for null above and is not reassigned, so the !! cannot
                    // fail here.
                    saveAlbumInfo(musicInfo, albumInfo!!)
                    // 将不存在的信息弄成软删除
                    deleteNonexistentMusic(musicInfo)
                    Log.e("dev_download", "***保存批次卡信息到数据库")
                    if (specialLoopList.size > 0) {
                        // The card's list position is saved as its index, the same index its image
                        // task gets at the put below. For example, two cards are saved with
                        // indexes 0 and 1 and queued as ("task_for_download_img", 0) and
                        // ("task_for_download_img", 1).
                        for ((index, loopCard) in specialLoopList.withIndex()) {
                            saveBatchCardInfo(
                                albumInfo?.albumId ?: "",
                                getUserLoginInfo()?.id ?: "",
                                loopCard,
                                index
                            )
                        }
                    }
                    // 启动任务
                    logic.startDownloadTask()
                }

                Log.e("dev_download", "===添加专辑封面图下载任务")
                // There is only one cover, so its task always carries index 0 and is queued before
                // any card or song task.
                logic.taskQueue.put("task_for_download_album_cover" to 0)
                if (specialLoopList.size > 0) {
                    // 有批次卡片，添加批次卡片图片下载任务
                    for ((index, imgItem) in specialLoopList.withIndex()) {
                        Log.e("dev_download", "===添加图片" + index + "下载任务")
                        logic.taskQueue.put("task_for_download_img" to index)
                    }
                }
                // 遍历歌曲列表
                var compositionList = musicInfo.compositionList ?: ArrayList<ItemMusicInfoDetail>()
                // Each song adds three tasks in the order lyric, music, certificate image, all
                // with the song's index. For example, 3 songs add 9 tasks after the cover and card
                // tasks.
                if (compositionList.size > 0) {
                    // 有任务需要添加到下载队列
                    for ((index, musicItem) in compositionList.withIndex()) {
                        // 将歌曲下载内容保存到数据库
                        Log.e("dev_download", "***保存歌曲信息到数据库")
                        // Each song is saved in its own coroutine, which is not awaited, so these
                        // saves may finish after downloading has started.
                        GlobalScope.launch(Dispatchers.IO) {
                            saveMusicInfo(musicItem, getUserLoginInfo()?.id ?: "")
                        }
                        Log.e("dev_download", "===添加歌词" + index + "下载任务")
                        logic.taskQueue.put("task_for_download_lyric" to index)
                        Log.e("dev_download", "===添加歌曲" + index + "下载任务")
                        logic.taskQueue.put("task_for_download_music" to index)
                        Log.e(
                            "dev_download", "===添加歌曲" + index
                                    + "版权存证图片下载任务"
                        )
                        logic.taskQueue.put("type_task_music_cer_img" to index)
                    }
                }
            } else {
                // 结束查询，返回结果（错误）
                logic.markResult(5, err)
            }
        }
    }

}
