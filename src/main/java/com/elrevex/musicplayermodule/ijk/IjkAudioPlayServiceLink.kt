/*
 * Connects callers to a bound AudioPlayerService, keeping the current MusicPlayInfo playlist and
 * selected index on this side. Play, pause, seek and track changes are forwarded to the service,
 * and the notification and float window are updated to match. The service reference stays null
 * until serviceConnection receives it, so service calls made before binding are skipped, while
 * local fields and the notification still update. On connect, the private audioPlayListener is
 * registered; it sends progress, completion and status back into the notification updates. release
 * clears the playlist, index and autoPlay flag.
 */
package com.elrevex.musicplayermodule.ijk

import android.content.ComponentName
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.elrevex.musicplayermodule.ijk.float_.FloatWindowHelper
import com.elrevex.musicplayermodule.ijk.notification.MusicNotificationHelper
import com.elrevex.musicplayermodule.service.AudioPlayerService
import com.elrevex.oldprojectmodule.entity.MusicPlayInfo
import com.elrevex.oldprojectmodule.entity.NotificationMusicInfo
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.logicroutermodule.LogicRouter
import org.greenrobot.eventbus.EventBus

class IjkAudioPlayServiceLink {

    /**
     * Runs the delayed 500 ms retries that skip past tracks without an audio URL.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private var playContentInfo: MusicPlayInfo? = null
    /**
     * -1 means no track is selected; updateAudioPath sets this index and release resets it.
     */
    private var currentPlayIndex: Int = -1

    /**
     * Decides whether playComplete advances to the next track and whether playNext keeps skipping
     * empty URLs.
     */
    private var autoPlay = false

    companion object {
        /**
         * One shared instance, created under a lock on first access.
         */
        val mInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IjkAudioPlayServiceLink()
        }
    }

    internal var musicPlayService: AudioPlayerService? = null

    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // Any binder that is not an AudioPlayBinder makes this cast throw ClassCastException.
            val audioBinder = binder as AudioPlayerService.AudioPlayBinder
            musicPlayService = audioBinder.getService()
            // Registers the internal listener so progress and completion from the service reach
            // the notification.
            musicPlayService?.registerPlayListener(audioPlayListener)
            EventBus.getDefault().post(JSInterfaceEvent("music_player_onServiceConnected"))
        }

        override fun onServiceDisconnected(name: ComponentName) {
            musicPlayService = null
        }
    }

    fun registerAudioPlayListener(listener: IIjkPlayerController) {
        // Before binding this does nothing, and the listener is not kept for later registration.
        musicPlayService?.registerPlayListener(listener)
    }

    fun unRegisterPlayListener(listener: IIjkPlayerController) {
        musicPlayService?.unRegisterPlayListener(listener)
    }

    // <editor-fold desc="播放器动作">
    fun updateAudioPath(playContentInfo: MusicPlayInfo, index: Int = 0): IjkAudioPlayServiceLink {

        //配置当前播放数据
        this.playContentInfo = playContentInfo
        // The index is stored before the range check, so an out-of-range index is still kept as
        // current.
        currentPlayIndex = index

        //下标超出列表范围，直接返回
        if (index >= (playContentInfo.compositionList?.size ?: 0)) {
            return this
        }

        // A null entry at the index skips the service update and the progress refresh, but the
        // listeners below are still told.
        playContentInfo.compositionList?.get(currentPlayIndex)?.let { composition ->
            //更新播放数据
            musicPlayService?.updateAudioPath(composition.audioPlayUrl)

            //更新通知栏进度
            updateNotificationProgress()
        }

        //配置通知栏显示的数据
        if (!playContentInfo.isDiscoverPage) {
            MusicNotificationHelper.mInstance.initConfig()

        }

        musicPlayService?.getAllRegisterListener()?.forEach {
            it.onMusicSourceChange(currentPlayIndex)
        }

        //更新通知栏展示的内容
        updateNotificationContent()
        return this
    }

    fun onlyUpdateMusicList(playContentInfo: MusicPlayInfo) {
        // The list is replaced only when the sizes match, which keeps currentPlayIndex valid; two
        // null lists count as equal.
        if (this.playContentInfo?.compositionList?.size != playContentInfo.compositionList?.size) {
            return
        }
        this.playContentInfo = playContentInfo
    }

    //更换播放歌曲的位置
    fun updatePlayPosition(pos: Int) {
        playContentInfo?.let {
            updateAudioPath(it, pos)
        }
    }

    /**
     * 开始播放(没有播放地址或播放失败时暂停)
     */
    fun start() {
        try {

            // An index that fails get() throws, and the catch branch pauses instead of starting.
            var audioUrl = playContentInfo?.compositionList?.get(currentPlayIndex)?.audioPlayUrl ?: ""

            if (TextUtils.isEmpty(audioUrl)) {
                musicPlayService?.pause()
                updatePlayStatusToNotification("type_pause")
            } else {
                musicPlayService?.start()
                updatePlayStatusToNotification("type_play")
            }

        } catch (e: Exception) {
            musicPlayService?.pause()
            updatePlayStatusToNotification("type_pause")
        }
    }

    /**
     * 暂停
     */
    fun pause() {
        musicPlayService?.pause()
        updatePlayStatusToNotification("type_pause")
    }

    /**
     * 上一首播放(没有上一首从最后一首开始播放)
     */
    fun playPrevious() {
        // After IjkAudioManager is released, track changes are ignored.
        if (IjkAudioManager.mInstance.isReleased()) {
            return
        }

        //等于0，说明列表是空的，不用管什么了。
        val length = playContentInfo?.compositionList?.size ?: 0
        if (length == 0) {
            return
        }

        // Wraps backwards: index 0 in a list of 5 becomes 4.
        currentPlayIndex--
        if (currentPlayIndex < 0) {
            currentPlayIndex = (playContentInfo?.compositionList?.size ?: 0) - 1
        }

        musicPlayService?.getAllRegisterListener()?.forEach {
            it.onMusicSourceChange(currentPlayIndex)
        }

        //更新通知栏展示的内容
        updateNotificationContent()

        val composition = playContentInfo?.compositionList?.get(currentPlayIndex) ?: return

        var audioUrl = composition.audioPlayUrl

        if (TextUtils.isEmpty(audioUrl)) {

            var hasAudio = false

            // map is used only to walk the list; the result is discarded.
            playContentInfo?.compositionList?.map {
                if (!TextUtils.isEmpty(it.audioPlayUrl)) {
                    hasAudio = true
                }
            }

            // Unlike playNext, this retry does not depend on autoPlay; each retry steps back once
            // more until a track with a URL is reached.
            if (hasAudio) {
                mainHandler.postDelayed({
                    playPrevious()
                }, 500)
            }

        } else {
            //更新播放数据
            musicPlayService?.updateAudioPath(audioUrl)
        }
    }

    /**
     * 播放下一首(到最后一首后从第一首开始播放)
     */
    fun playNext() {


        if (IjkAudioManager.mInstance.isReleased()) {
            return
        }

        //等于0，说明列表是空的，不用管什么了。
        val length = playContentInfo?.compositionList?.size ?: 0
        if (length == 0) {
            return
        }

        // Wraps forwards: index 4 in a list of 5 becomes 0.
        currentPlayIndex++

        //这里的播放数据已经到底了，大于或等于当前列表数据长度。
        if (currentPlayIndex >= (playContentInfo?.compositionList?.size ?: 0)) {
            currentPlayIndex = 0
        }

        musicPlayService?.getAllRegisterListener()?.forEach {
            it.onMusicSourceChange(currentPlayIndex)
        }

        val name = playContentInfo?.compositionList?.get(currentPlayIndex)?.name
        Log.e("xiang_music", "===准备播放" + name)

        //更新通知栏展示的内容
        updateNotificationContent()

        val composition = playContentInfo?.compositionList?.get(currentPlayIndex) ?: return

        var audioUrl = composition.audioPlayUrl

        if (TextUtils.isEmpty(audioUrl)) {

            var hasAudio = false

            playContentInfo?.compositionList?.map {

                if (!TextUtils.isEmpty(it.audioPlayUrl)) {
                    hasAudio = true
                }
            }

            // Without autoPlay, the index stays on the empty-URL track and nothing is loaded.
            if (hasAudio && autoPlay) {
                mainHandler.postDelayed({
                    playNext()
                }, 500)
            }

        } else {
            //更新播放数据
            musicPlayService?.updateAudioPath(audioUrl)
        }

    }

    //滑动进度条
    fun seekTo(progress: Long) {
        var seekPro = progress

        // With a duration of 1000, a progress of 1500 is clamped to 1000 and -20 is clamped to 0.
        if (progress < 0L) {
            seekPro = 0L
        } else if (progress > IjkAudioManager.mInstance.getDuration()) {
            seekPro = IjkAudioManager.mInstance.getDuration()
        }

        musicPlayService?.seekTo(seekPro)
    }
    // </editor-fold>

    // <editor-fold desc="获取播放器的信息">
    fun getCurrentPlayInfo(): Pair<Int, MusicPlayInfo?> {
        // Returns (-1, null) after release or before any playlist is set.
        return Pair(currentPlayIndex, playContentInfo)
    }

    fun getCurrentPlayPosition(): Long {
        return musicPlayService?.currentPosition() ?: 0L
    }

    fun isPlaying(): Boolean {
        return musicPlayService?.isPlaying() ?: false
    }

    fun autoPlay(autoPlay: Boolean): IjkAudioPlayServiceLink {
        this.autoPlay = autoPlay
        return this
    }

    fun autoPlay(): Boolean {
        return autoPlay
    }

    fun duration(): Long {
        return IjkAudioManager.mInstance.getDuration()
    }
    // </editor-fold>

    // <editor-fold desc="释放资源">
    fun release() {

        MusicNotificationHelper.mInstance.removeMusicNotification()

        // The notification is removed before the manager is released, and the local state is
        // cleared afterwards.
        IjkAudioManager.mInstance.release()

        playContentInfo = null

        currentPlayIndex = -1

        autoPlay = false
    }
    // </editor-fold>

    // <editor-fold desc="私有方法">

    //更新通知栏的内容
    private fun updateNotificationContent() {

        if (playContentInfo?.compositionList == null) {
            return
        }

        // The size check keeps the get() below from throwing when the index points past the list.
        if ((playContentInfo?.compositionList?.size ?: 0) <= currentPlayIndex) {
            return
        }


        val composition = playContentInfo?.compositionList?.get(currentPlayIndex)
                ?: return

        // The notification is built inside the bitmap callback, so duration and position are read
        // when the image arrives, not when this method is called.
        updateNotificationImg { bitmap ->
            val info = NotificationMusicInfo(composition.cover, composition.name, composition.performer,
                    musicPlayService?.duration() ?: 0L, musicPlayService?.currentPosition() ?: 0L)
            MusicNotificationHelper.mInstance.updateAlbumInfo(info, bitmap)
        }

    }

    private fun updateNotificationImg(callBack: (Bitmap) -> Unit) {

        val cover = playContentInfo?.compositionList?.get(currentPlayIndex)?.cover ?: ""

        // An empty string is passed when there is no cover, and the callback casts the result data
        // to Bitmap.
        LogicRouter.asynExecute("通知栏音乐播放器专辑图片压缩", mapOf("imgUrl" to cover)) { result ->
            callBack(result.data as Bitmap)
        }

    }

    /**
     * 更新进度条
     */
    private fun updateNotificationProgress() {
        // When the service is not bound, both position and duration are reported as 0.
        MusicNotificationHelper.mInstance.updateProgress(musicPlayService?.currentPosition()
                ?: 0L, musicPlayService?.duration() ?: 0L)
    }

    private fun updatePlayStatusToNotification(status: String) {
        MusicNotificationHelper.mInstance.updatePlayStatus(status)
        // The notification and the float window receive the same status string, so both stay in
        // sync.
        FloatWindowHelper.mInstance.updatePlayStatus(status)
    }
    // </editor-fold>

    private val audioPlayListener = object : IIjkPlayerController {
        // These callbacks are empty; this listener only acts on progress, completion, errors and
        // pause/play events.
        override fun onPrepared() {
        }

        override fun getAudioTimeSuccess(duration: Long) {
        }

        override fun loadingStatusUpdate(isLoading: Boolean) {
        }

        override fun onMusicSourceChange(pos: Int) {
        }

        //更新播放进度到通知栏
        override fun updatePlayProgress(progress: Long) {
            updateNotificationProgress()
        }

        //播放完事了，当前是停止状态。
        override fun playComplete() {
            // When autoPlay is on, the end of a track advances with wrap-around; otherwise the
            // notification shows paused.
            if (autoPlay()) {
                playNext()
            } else {
                updatePlayStatusToNotification("type_pause")
            }
        }

        override fun playError() {
            updatePlayStatusToNotification("type_error")
        }

        //停止播放
        override fun onAudioPause() {
            updatePlayStatusToNotification("type_pause")
        }

        override fun onNotificationPlay() {
            updatePlayStatusToNotification("type_play")
        }

        override fun onNotificationPause() {
            updatePlayStatusToNotification("type_pause")
        }
    }

}
