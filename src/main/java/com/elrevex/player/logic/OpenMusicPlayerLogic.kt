/*
 * Opens the album music player from any screen, given an album id, a music id, or both. setParams
 * stores the ids. run shows loading and either looks up the album id through the composition
 * detail route or requests the album detail directly. The album detail is parsed on the main
 * thread and handed to setMusicPlayInfo, which rebuilds the queue, jumps to another track or
 * resumes playback before opening the player screen. Router callbacks are not assumed to run on
 * the main thread, so toasts and loading changes are posted through mainHandler.
 */
package com.elrevex.player.logic

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.hjq.toast.Toaster
import com.elrevex.player.entity.AlbumInfoEntity
import com.elrevex.player.utils.setUpMusicPlayerItemMusicBundle
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.GsonUtils
import com.valmelio.resourcelib.utils.exo.music.AudioPlayManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

@Logic("新-音乐播放器-任意位置打开播放器页面")
class OpenMusicPlayerLogic : BaseAsynLogic() {
    /**
     * Overwritten in queryAlbumID with the looked-up id, so setMusicPlayInfo compares the current
     * track against the resolved album rather than a null request.
     */
    private var albumId: String? = null
    private var musicId: String? = null

    /**
     * Bound to the main looper so the loading view, toasts and player calls posted here run on the
     * UI thread.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * A missing key sets the field to null, so ids from an earlier call do not carry over.
     */
    override fun setParams(params: MutableMap<Any, Any>) {
        albumId = params["albumId"]?.toString()
        musicId = params["musicId"]?.toString()
    }

    /**
     * Loading is posted before any request starts. When both ids are empty, the second branch runs
     * and queryAlbumID sends a null compositionId.
     */
    override fun run() {
        mainHandler.post(Runnable { this.showLoading() })
        if (!TextUtils.isEmpty(musicId) && !TextUtils.isEmpty(albumId)) {
            getAlbumInfoDetail(this.albumId ?: "")
        } else if (TextUtils.isEmpty(albumId)) {
            //没有albumId，先通过musicId查询所属专辑
            this.queryAlbumID { albumId: String -> this.getAlbumInfoDetail(albumId) }
        } else if (TextUtils.isEmpty(musicId)) {
            //没有musicId，直接获取专辑详情
            this.getAlbumInfoDetail(albumId ?: "")
        }
    }

    /**
     * The callback runs on the router's callback thread. Its id may be empty when the response has
     * no albumId.
     */
    private fun queryAlbumID(callBack: (String) -> Unit) {
        val input = mapOf<String, Any?>(
            "access_userid" to getUserLoginInfo()?.id,
            "access_token" to getUserLoginInfo()?.tokens?.access_token,
            "compositionId" to musicId,
            "share_url_user_uuid" to ""
        )

        LogicRouter.asynExecute("MUSIC-数字专辑作品详情", input, {
            val errMsg: String =
                getResourceString(BaseApplication.instance.applicationContext, R.string.data_format_err_msg)

            if (it.isSuccess) {
                try {
                    val resultStr = it.data?.toString() ?: ""
                    val obj = JSONObject(resultStr)
                    // optString returns the empty default instead of throwing, so a response
                    // without albumId still calls getAlbumInfoDetail, with an empty id.
                    val id = obj.optString("albumId", "")
                    albumId = id
                    callBack(id)

                } catch (e: Exception) {
                    e.printStackTrace()
                    // Loading is hidden here only on failure; on success getAlbumInfoDetail hides
                    // it later.
                    mainHandler.post(Runnable {
                        Toaster.show(errMsg)
                        this.hideLoading()
                    })
                }
            } else {
                mainHandler.post(Runnable {
                    // The failure payload is shown as the message, and errMsg is used only when
                    // the payload is null.
                    val errorMsg = it.data?.toString() ?: errMsg
                    Toaster.show(errorMsg)
                    this.hideLoading()
                }) //返回错误信息
            }
        })

    }


    private fun getAlbumInfoDetail(albumId: String) {
        val input = mapOf<String, Any?>(
            "access_userid" to getUserLoginInfo()?.id,
            "access_token" to getUserLoginInfo()?.tokens?.access_token,
            "albumId" to albumId
        )

        LogicRouter.asynExecute("MUSIC-数字专辑详情", input, {
            val errMsg: String = getResourceString(BaseApplication.instance.applicationContext, R.string.data_format_err_msg)
            // All result handling runs on the main thread, so the hideLoading below runs after a
            // success, a parse error or a route failure alike.
            mainHandler.post(Runnable {
                if (it.isSuccess) {
                    try {
                        val resultStr = it.data?.toString() ?: ""
                        val albumInfo = GsonUtils.mInstance.toObject(
                            resultStr, AlbumInfoEntity::class.java
                        )
                        // A null result means the response could not be mapped, so the user gets
                        // the format error and the player is left untouched.
                        if (albumInfo == null) {
                            Toaster.show(errMsg)
                        } else {
                            setMusicPlayInfo(albumInfo)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toaster.show(errMsg)
                    }
                } else {
                    val errorMsg = it.data?.toString() ?: errMsg
                    Toaster.show(errorMsg) //返回错误信息
                }
                this.hideLoading()
            })
        })
    }

    /**
     * Chooses between a full queue rebuild, a track jump or a resume. A null requested id becomes
     * "*" so it cannot equal a null current id. For example, if track 3 of album A is playing and
     * track 5 of album A is requested, the second branch runs.
     */
    private fun setMusicPlayInfo(albumInfo: AlbumInfoEntity) {
        val playItem = AudioPlayManager.mInstance.currentPlayItemInfo()
        val musicId = playItem?.mediaId
        val albumId = playItem?.mediaMetadata?.extras?.getString("albumId")
        val requestMusicId = this.musicId ?: "*"
        val requestAlbumId = this.albumId ?: "*"

        // If nothing is loaded, or the current item's albumId extra differs, the queue is built
        // off the main thread and swapped in on the main thread.
        if (playItem == null || requestAlbumId != albumId) {
            //播放器没有数据，或者当前播放的不是该专辑
            GlobalScope.launch(Dispatchers.IO) {
                val musicPlayList = getMusicList(albumInfo)
                withContext(Dispatchers.Main) {
                    // If several items share the requested id, the last one wins. A value of -1,
                    // which also covers a null musicId, makes the player start without an index.
                    var playIndex = -1
                    musicPlayList.forEachIndexed { index, mediaItem ->
                        if (mediaItem.mediaId == requestMusicId) {
                            playIndex = index
                        }
                    }
                    AudioPlayManager.mInstance.clearMusicList()
                    // Looping, playback and opening the screen wait for addMusicList's callback,
                    // so playback starts only after the new queue is in place.
                    AudioPlayManager.mInstance.addMusicList(musicPlayList) {
                        AudioPlayManager.mInstance.looper(true)
                        if (playIndex >= 0) {
                            AudioPlayManager.mInstance.play(playIndex)
                        } else {
                            AudioPlayManager.mInstance.play()
                        }
                        openNewActivity("/PlayerModule/AlbumMusicPlayerActivity")
                    }
                }
            }
        } else if (requestMusicId != musicId) {
            //播放的音乐不一致
            AudioPlayManager.mInstance.playList().forEachIndexed { index, mediaItem ->
                if (mediaItem.mediaId == requestMusicId) {
                    // If no item in the queue matches, playback is left as it is, but the player
                    // screen still opens.
                    AudioPlayManager.mInstance.play(index)
                }
            }
            openNewActivity("/PlayerModule/AlbumMusicPlayerActivity")
        } else {
            //播放的音乐一致，未播放则开始播放
            if (!AudioPlayManager.mInstance.isPlaying())
                // Only a paused or stopped track is started, so the current track is never
                // restarted.
                AudioPlayManager.mInstance.play()
            openNewActivity("/PlayerModule/AlbumMusicPlayerActivity")
        }
    }

    /**
     * A null album or an empty composition list yields an empty list. Otherwise each composition
     * becomes one MediaItem in list order.
     */
    private fun getMusicList(albumInfo: AlbumInfoEntity?): ArrayList<MediaItem> {
        if (albumInfo != null && !albumInfo.compositionList.isNullOrEmpty()) {
            val musicPlayList = ArrayList<MediaItem>()
            albumInfo.compositionList?.forEach { compositionItem ->
                var songImg = albumInfo.cover?.addUrlZipParams() ?: ""
                if (!TextUtils.isEmpty(compositionItem.songImg)) {
                    songImg = compositionItem.songImg?.addUrlZipParams() ?: ""
                }
                val mediaItem = MediaItem.Builder()
                    .setMediaId(compositionItem.id ?: "")
                    .setUri(Uri.parse(compositionItem.playUrl))
                    .setMediaMetadata(MediaMetadata.Builder()
                        .setAlbumTitle(albumInfo.name ?: "-")
                        .setArtist(compositionItem.performer ?: "-")
                        .setTitle(compositionItem.name ?: "-")
                        .setArtworkUri(Uri.parse(songImg))
                        .setExtras(
                            setUpMusicPlayerItemMusicBundle(compositionItem, albumInfo)
                        )
                        .build())
                    .build()

                musicPlayList.add(mediaItem)
            }

            return musicPlayList
        }
        return arrayListOf()
    }

    private fun showLoading() {
        // If the cast fails or topActivity throws, the result is null and the loading view is
        // skipped without an error.
        val topActivity = try {
            BaseApplication.instance.topActivity() as BaseActivity<*>
        } catch (e: Exception) {
            null
        }
        topActivity?.showLoadingView()
    }

    private fun hideLoading() {
        val topActivity = try {
            BaseApplication.instance.topActivity() as BaseActivity<*>
        } catch (e: Exception) {
            null
        }
        topActivity?.hideLoadingView()
    }
}
