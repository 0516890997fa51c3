/*
 * Restores the music player to the last played track and position. run reads the saved album id,
 * track id and progress from MMKV, fetches that album's details through the router, and
 * getMusicList turns its compositions into MediaItems. A coroutine finds the saved track's index,
 * and setLastPlayStatus then loads the queue on the main thread, seeks and calls markResult. A
 * missing id, unparsed album, empty list or unmatched track stops the work before the player is
 * touched.
 */
package com.elrevex.player.logic

import android.net.Uri
import android.text.TextUtils
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.elrevex.player.entity.AlbumInfoEntity
import com.elrevex.player.entity.ItemMusicInfoDetail
import com.elrevex.player.utils.setUpMusicPlayerItemMusicBundle
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.utils.GsonUtils
import com.valmelio.resourcelib.utils.MMKVUtils
import com.valmelio.resourcelib.utils.exo.music.AudioPlayManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 通过接口获取专辑的音乐列表，然后恢复播放器上次的播放状态
 */
@Logic("播放器-播放历史-设置播放器为上次最后的播放状态")
class SetMusicPlayerDefaultDataLogic : BaseAsynLogic() {

    override fun run() {
        val lastAlbumId =
            MMKVUtils.mInstance.decodeString("music_player_history_album_id")
        val lastMusicId =
            MMKVUtils.mInstance.decodeString("music_player_history_music_id")
        val lastMusicProgress =
            MMKVUtils.mInstance.decodeLong("music_player_history_music_play_progress")
        // Both ids are required: the album rebuilds the queue and the track picks the index.
        if (TextUtils.isEmpty(lastAlbumId) || TextUtils.isEmpty(lastMusicId)) {
            return
        }
        getAlbumInfoDetail(lastAlbumId?:"") { albumInfo ->
            val musicList = getMusicList(albumInfo)
            if (musicList.size < 1) {
                return@getAlbumInfoDetail
            }
            // The list is scanned on the default dispatcher, and only the player calls inside
            // setLastPlayStatus switch to Main.
            GlobalScope.launch {
                // The index is the match's position in the freshly built list, so it lines up with
                // the queue that setLastPlayStatus loads; a match on the third track gives index
                // 2.
                musicList.forEachIndexed { index, mediaItem ->
                    if (mediaItem.mediaId == lastMusicId) {
                        setLastPlayStatus(index, musicList, lastMusicProgress ?: 0L)
                    }
                }
            }
        }
    }

    private suspend fun setLastPlayStatus(
        index: Int,
        musicList: ArrayList<MediaItem>,
        progress: Long
    ) {
        withContext(Dispatchers.Main) {
            // Clearing first keeps index pointing into the new list rather than into an older
            // queue.
            AudioPlayManager.mInstance.clearMusicList()
            // Looping, seeking and markResult run in the completion callback, so they act only
            // once the new items are queued.
            AudioPlayManager.mInstance.addMusicList(musicList) {
                AudioPlayManager.mInstance.looper(true)
                AudioPlayManager.mInstance.seekTo(index, progress)
                markResult(4, true)
            }
        }
    }

    /**
     * 音乐播放专辑详情
     */
    private fun getAlbumInfoDetail(albumId: String, callBack: (AlbumInfoEntity) -> Unit) {
        // Login values are read at call time and may be null when no user is logged in.
        val params = mapOf(
            "access_userid" to getUserLoginInfo()?.id,
            "access_token" to getUserLoginInfo()?.tokens?.access_token,
            "albumId" to albumId
        )
        LogicRouter.asynExecute("MUSIC-数字专辑详情", params) {
            val albumInfo = GsonUtils.mInstance
                .toObject(it.data?.toString() ?: "", AlbumInfoEntity::class.java)
            // A null parse leaves the callback uncalled, so a failed response simply ends the
            // restore.
            if (albumInfo != null) {
                callBack.invoke(albumInfo)
            }
        }
    }

    /**
     * 获取音乐播放list
     */
    private fun getMusicList(albumInfo: AlbumInfoEntity?): ArrayList<MediaItem> {
        val list: ArrayList<ItemMusicInfoDetail>? = albumInfo?.compositionList
        if (albumInfo == null || list == null || list.isEmpty()) {
            return  ArrayList()
        }
        val musicList = ArrayList<MediaItem>()
        list.forEachIndexed { _, itemMusicInfoDetail ->
            val coverUrl = albumInfo.cover?.let { it.addUrlZipParams() } ?: ""
            var songImg = coverUrl
            if (!TextUtils.isEmpty(itemMusicInfoDetail.songImg)) {
                songImg = itemMusicInfoDetail.songImg?.let { it.addUrlZipParams() } ?: ""
            }
            // The media id is the track id that run matches against the saved id. A missing title,
            // artist or album name shows as "-".
            val musicItem = MediaItem.Builder()
                .setMediaId(itemMusicInfoDetail.id ?: "")
                .setUri(Uri.parse(itemMusicInfoDetail.playUrl))
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setAlbumTitle(albumInfo.name ?: "-")
                        .setArtist(itemMusicInfoDetail.performer ?: "-")
                        .setTitle(itemMusicInfoDetail.name ?: "-")
                        .setArtworkUri(Uri.parse(songImg))
                        .setExtras(
                            setUpMusicPlayerItemMusicBundle(
                                itemMusicInfoDetail, albumInfo
                            )
                        )
                        .build()
                )
                .build()
            musicList.add(musicItem)
        }
        return musicList
    }
}
