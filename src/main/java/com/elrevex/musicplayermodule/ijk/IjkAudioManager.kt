/*
 * Wraps a single IjkMediaPlayer in a process-wide singleton, forwards its callbacks to one
 * IIjkPlayerController, and polls playback progress every 300 ms on a coroutine. Every public
 * operation except isPlaying first calls checkAudioPlayer, which builds a new player, wires all
 * six listeners and starts a fresh polling loop whenever the current player is null. So a call
 * after release() brings up a new idle player instead of failing. A controller must be set through
 * updateController before setSourcePath, or the source is never loaded.
 */
package com.elrevex.musicplayermodule.ijk

import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class IjkAudioManager : IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener,
    IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener {

    companion object {

        /**
         * Built on first access under a lock; construction runs init, which creates the first
         * player and starts its progress loop.
         */
        val mInstance: IjkAudioManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            IjkAudioManager()
        }
    }

    private var mainHandler: Handler = Handler(Looper.getMainLooper())

    private var mMediaPlayer: IMediaPlayer? = null

    private var controllerView: IIjkPlayerController? = null

    private var isReleased = false

    init {
        checkAudioPlayer()
    }

    /**
     * The controller is reached through mainHandler, so its UI work runs on the main looper
     * whatever thread the player reports on; duration is read when the posted block runs.
     */
    override fun onPrepared(p0: IMediaPlayer?) {
        mainHandler.post {
            controllerView?.onPrepared()
            controllerView?.getAudioTimeSuccess(mMediaPlayer?.duration ?: 0)
        }
        Log.e("xiang_ijk", "===onPrepared")
    }

    override fun onInfo(p0: IMediaPlayer?, what: Int, extra: Int): Boolean {
        mainHandler.post {
            // Any info code other than MEDIA_INFO_BUFFERING_START counts as buffering finished, so
            // each such event clears loading and shows play in the notification.
            if (IMediaPlayer.MEDIA_INFO_BUFFERING_START == what) {//缓冲开始
                Log.e("xiang_ijk", "正在缓冲。。。")
                controllerView?.loadingStatusUpdate(true)
                controllerView?.onNotificationPause()
            } else {
                Log.e("xiang_ijk", "继续播放")
                controllerView?.loadingStatusUpdate(false)
                controllerView?.onNotificationPlay()
            }
        }
        return false
    }

    override fun onSeekComplete(p0: IMediaPlayer?) {
        Log.e("xiang_ijk", "===onSeekComplete")
    }

    override fun onBufferingUpdate(p0: IMediaPlayer?, percent: Int) {
        Log.e("xiang_ijk", "===onBufferingUpdate:$percent")
    }

    /**
     * Unlike the other callbacks, this one calls the controller directly on the reporting thread,
     * not through mainHandler.
     */
    override fun onError(p0: IMediaPlayer?, what: Int, extra: Int): Boolean {
        Log.e("xiang_ijk", "===onError,what:$what,extra:$extra")
        controllerView?.playError()
        controllerView?.onNotificationPause()
        return false
    }

    override fun onCompletion(p0: IMediaPlayer?) {
        // Progress is pushed to the full duration before playComplete, so the progress display
        // ends at the end even if the last poll fell short.
        mainHandler.post {
            controllerView?.updatePlayProgress(mMediaPlayer?.duration ?: 0)
            controllerView?.playComplete()
        }

    }

    //定时刷新播放进度
    private fun refreshCurrentTimer() {
        // The player in use at launch is captured so the loop can tell when it has been released
        // or replaced and stop.
        val player = mMediaPlayer
        GlobalScope.launch(Dispatchers.IO) {
            if (isReleased) return@launch
            delay(300L)
            while (true) {
                // No progress is posted until a data source is set, so the controller sees nothing
                // between creation and setSourcePath.
                if (!TextUtils.isEmpty(mMediaPlayer?.dataSource ?: "")) {
                    mainHandler.post {
                        controllerView?.let {
                            it.updatePlayProgress(mMediaPlayer?.currentPosition ?: 0)
                        }
                    }
                }
                // The loop ends once isReleased is true or its player has been replaced. Each new
                // player starts its own loop, so the old one stops when the player changes.
                if (isReleased || mMediaPlayer !== player) return@launch
                delay(300L)
            }
        }
    }

    //检测播放器
    private fun checkAudioPlayer() {
        // This guard keeps one player, and with it one polling loop, alive at a time.
        if (mMediaPlayer != null) {
            return
        }
        // Cleared before the loop starts, since the loop exits at once while this flag is true.
        this.isReleased = false
        mMediaPlayer = IjkMediaPlayer()
        mMediaPlayer?.apply {
            setOnPreparedListener(this@IjkAudioManager)
        }
        mMediaPlayer?.setOnInfoListener(this)
        mMediaPlayer?.setOnSeekCompleteListener(this)
        mMediaPlayer?.setOnBufferingUpdateListener(this)
        mMediaPlayer?.setOnErrorListener(this)
        mMediaPlayer?.setOnCompletionListener(this)
        refreshCurrentTimer()
    }

    /**
     * Returns this for chaining; passing null detaches the controller, and setSourcePath then does
     * nothing.
     */
    public fun updateController(controllerView: IIjkPlayerController?): IjkAudioManager {
        this.controllerView = controllerView
        return this@IjkAudioManager
    }

    /**
     * 设置播放的数据源
     */
    public fun setSourcePath(sourcePath: String): IjkAudioManager {
        if (TextUtils.isEmpty(sourcePath)) return this@IjkAudioManager
        checkAudioPlayer()
        try {
            // Without a controller the method returns before touching the player, so the source is
            // not loaded.
            val controllerView = this.controllerView ?: return this@IjkAudioManager
            //重置播放进度
            controllerView.updatePlayProgress(0)
            // reset returns a player that already holds a source to the idle state so a new data
            // source can be set.
            mMediaPlayer?.reset()
            mMediaPlayer?.setDataSource(sourcePath)
            mMediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            // Preparation is asynchronous; onPrepared later reports readiness and duration to the
            // controller.
            mMediaPlayer?.prepareAsync()
            Log.e("xiang_ijk", "===获取缓存URL:$sourcePath")
            this.isReleased = false
        } catch (e: Exception) {
            e.printStackTrace()
            controllerView?.playError()
        }
        return this@IjkAudioManager
    }

    /**
     * 开始播放音频
     */
    public fun start() = try {
        checkAudioPlayer()
        mMediaPlayer?.start()
        controllerView?.let {
            it.onNotificationPlay()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    /**
     * 回收内存
     */
    public fun release() {
        try {
            // Release sets the player to null and this flag to true together, so a second call
            // returns here.
            if (isReleased && mMediaPlayer == null) {
                return
            }
            checkAudioPlayer()
            mMediaPlayer?.stop()
            mMediaPlayer?.reset()
            mMediaPlayer?.release()
            // Dropping the reference lets the old polling loop end at its next identity check and
            // makes the next checkAudioPlayer build a new player.
            mMediaPlayer = null
            this.isReleased = true
        } catch (e: Exception) {

        }
    }

    public fun isReleased() = isReleased

    /**
     * 暂停播放音频
     */
    public fun pause() = try {
        checkAudioPlayer()
        mMediaPlayer?.pause()
        controllerView?.let {
            it.onNotificationPause()
        }
    } catch (e: Exception) {
    }

    /**
     * 停止播放音频
     */
    public fun stop() = try {
        checkAudioPlayer()
        mMediaPlayer?.stop()
    } catch (e: Exception) {
    }

    /**
     * 重置播放器
     */
    public fun reset() = try {
        checkAudioPlayer()
        mMediaPlayer?.reset()
    } catch (e: Exception) {
    }


    /**
     * 返回总时长
     */
    public fun getDuration(): Long = try {
        checkAudioPlayer()
        // Yields 0 when there is no player or the call throws.
        mMediaPlayer?.duration ?: 0L
    } catch (e: Exception) {
        0L
    }

    /**
     * 返回当前播放进度
     */
    public fun getCurrentPosition(): Long {
        var currentPosition: Long = 0
        try {
            checkAudioPlayer()
            currentPosition = mMediaPlayer?.currentPosition ?: 0L
        } catch (e: Exception) {
        }
        return currentPosition
    }

    /**
     * 设置播放进度
     */
    public fun seekTo(position: Long) = try {
        checkAudioPlayer()
        // Both branches seek; only the paused branch also starts, so seekTo always leaves playback
        // running. seekToWithOutPlay keeps the current state.
        if (isPlaying()) {
            mMediaPlayer?.seekTo(position); //当前是在播放状态中,直接定位，让其继续播放
        } else {
            mMediaPlayer?.seekTo(position); //定位当前位置，但是需要手动播放
            mMediaPlayer?.start() //非播放状态下需手动开始播放
        }
    } catch (e: Exception) {
    }

    /**
     * 设置播放进度 不播放
     */
    public fun seekToWithOutPlay(position: Long) = try {
        checkAudioPlayer()
        mMediaPlayer?.seekTo(position)
    } catch (e: Exception) {
    }

    /**
     * 判断当前是否正在播放音频
     */
    public fun isPlaying(): Boolean {
        // No checkAudioPlayer here, so after release this returns false without creating a new
        // player.
        return mMediaPlayer?.isPlaying ?: false
    }

}
