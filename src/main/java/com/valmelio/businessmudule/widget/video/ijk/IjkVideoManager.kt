/*
 * Keeps one shared IjkMediaPlayer behind a singleton and relays its listener callbacks to the last
 * registered IIjkPlayerController, mostly posted to the main thread. A controller must be
 * registered before setVideoPath, which otherwise returns without loading. setVideoPath proxies
 * http URLs, resumes if that source is already loaded, or else resets and prepares asynchronously.
 * onPrepared then requests audio focus, and playback starts once focus is granted. Each player
 * gets a background thread that polls progress every 300 ms; release drops the player and ends
 * that thread, and the next setVideoPath builds a new player.
 */
package com.valmelio.businessmudule.widget.video.ijk

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Surface

import com.elrevex.resourcelib.video.ijk.cache.HttpProxyCache

import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class IjkVideoManager : IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnVideoSizeChangedListener,
        IMediaPlayer.OnCompletionListener {

    companion object {
        /**
         * 单例管理全局视频播放管理类
         */
        var mInstance: IjkVideoManager = IjkVideoManager()

    }

    /**
     * Null only between release and the next checkVideoPlayer call; every use goes through ?. so
     * calls in that window do nothing.
     */
    private var mMediaPlayer: IMediaPlayer? = null

    private var audioManager: AudioManager? = null

    /**
     * The single receiver of events; registering another replaces it, and while it is null events
     * go nowhere.
     */
    private var controllerView: IIjkPlayerController? = null

    /**
     * Also read by the progress thread as its stop condition; set true only by release.
     */
    private var isReleased =false

    private var mainHandler = Handler(Looper.getMainLooper())

    private var focusRequest: AudioFocusRequest? = null

    private var focusLock = "MusicPlayService"

    //当前播放的视频地址
    private var currentPlayUrl = ""

    /**
     * Registered in requestFocus with mainHandler, so it runs on the main thread. Regaining focus
     * resumes playback and reports playing, any loss pauses and calls onPause, and a duckable loss
     * is only logged.
     */
    private val afChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN-> {
                Log.d("player", "VIDEO_AUDIOFOCUS_GAIN")
                mMediaPlayer?.start()
                controllerView?.playStatusChange(true)
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                Log.d("player", "VIDEO_AUDIOFOCUS_LOSS")
                mMediaPlayer?.pause()
                controllerView?.onPause()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                Log.d("player", "VIDEO_AUDIOFOCUS_LOSS_TRANSIENT")
                mMediaPlayer?.pause()
                controllerView?.onPause()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                Log.d("player", "VIDEO_AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK")
            }
        }
    }

    init {
        checkVideoPlayer()
    }

    /**
     * Playback is not started here directly: requestFocus starts the player only when focus is
     * granted, and nothing starts if the controller has no context. If focus is delayed, the later
     * AUDIOFOCUS_GAIN callback starts it.
     */
    override fun onPrepared(mp: IMediaPlayer?) {
        Log.e("player_ijk","===onPrepared")
        controllerView?.context()?.let {
            requestFocus(it)
        }
        mainHandler.post { controllerView?.onPrepared() }
    }

    /**
     * Every info code other than buffering start and rotation change is treated as playback
     * resuming, so each such event clears loading and reports playing. It always returns false.
     */
    override fun onInfo(mp: IMediaPlayer?, what: Int, extra: Int):Boolean {
        mainHandler.post {
            when (what) {
                IMediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    Log.e("player_ijk", "正在缓冲。。。")
                    controllerView?.loadingStatusUpdate(true)
                    controllerView?.playStatusChange(false)
                }
                IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED -> {
                    Log.e("player_ijk", "视频方向改变$extra")
                    controllerView?.setVideoRotation(extra)
                    // The size is sent again with the new rotation so the view can recompute its
                    // layout; a missing player reports 0x0.
                    controllerView?.updateVideoSize(mp?.videoWidth ?: 0,mp?.videoHeight ?: 0)
                }
                else -> {
                    Log.e("player_ijk", "继续播放")
                    controllerView?.loadingStatusUpdate(false)
                    controllerView?.playStatusChange(true)
                }
            }
        }
        return false
    }

    override fun onSeekComplete(mp: IMediaPlayer?) {
        Log.e("player_ijk","===onSeekComplete")
    }

    override fun onBufferingUpdate(mp: IMediaPlayer?, percent: Int) {
        Log.e("player_ijk","===onBufferingUpdate:$percent")
    }

    /**
     * Only logs and returns false; the controller receives no error event from here.
     */
    override fun onError(mp: IMediaPlayer?, what: Int, extra: Int):Boolean {
        Log.e("player_ijk", "===onError,what:$what,extra:$extra")
        return false
    }

    override fun onVideoSizeChanged(
            mp: IMediaPlayer?,
            width: Int,
            height: Int,
            sar_num: Int,
            sar_den: Int
    ) {
        // The size arguments are unused; this callback only serves as the moment to send the
        // player's duration to the controller.
        mainHandler.post { controllerView?.onGetVideoTime(mMediaPlayer?.duration ?: 0) }
    }

    override fun onCompletion(mp: IMediaPlayer?) {
        // onCompletion is posted, but playStatusChange(false) below runs directly on the callback
        // thread, so it may reach the controller first.
        mainHandler.post { controllerView?.onCompletion() }
        // Comparing with true treats a missing player as not looping.
        if (true != mMediaPlayer?.isLooping()) {
            controllerView?.playStatusChange(false)
        }
    }

    /**
     * 定时刷新视频进度
     */
    private fun refreshCurrentTimer() {
        // The player is captured before the thread starts, so the loop can detect replacement by
        // identity.
        val player = mMediaPlayer
        Thread {
            // The loop ends once release sets isReleased or the player it started with is
            // replaced. checkVideoPlayer starts a new thread with the next player.
            while (!isReleased && player === mMediaPlayer) {
                //每隔300毫秒更新一次进度
                Thread.sleep(300)

                // The position is read when the posted task runs on the main thread, not when it
                // is queued. Nothing is posted while no source is set or the controller declines
                // updates.
                if (!TextUtils.isEmpty(mMediaPlayer?.dataSource) && true == controllerView?.needRefreshProgress()) {
                    mainHandler.post {
                        controllerView?.updatePlayProgress(
                                mMediaPlayer?.currentPosition ?: 0
                        )
                    }
                }
            }
        }.start()
    }

    /**
     * 检查播放器是否已经初始化
     */
    private fun checkVideoPlayer() {
        // Does nothing while a player exists, so repeated setVideoPath calls reuse it. After
        // release, it builds a new player, wires all seven listeners to this manager and starts a
        // new progress thread.
        if (null == mMediaPlayer) {
            isReleased = false
            mMediaPlayer = IjkMediaPlayer()
            mMediaPlayer?.setOnPreparedListener(this@IjkVideoManager)
            mMediaPlayer?.setOnInfoListener(this@IjkVideoManager)
            mMediaPlayer?.setOnSeekCompleteListener(this@IjkVideoManager)
            mMediaPlayer?.setOnBufferingUpdateListener(this@IjkVideoManager)
            mMediaPlayer?.setOnErrorListener(this@IjkVideoManager)
            mMediaPlayer?.setOnCompletionListener(this@IjkVideoManager)
            mMediaPlayer?.setOnVideoSizeChangedListener(this@IjkVideoManager)
            refreshCurrentTimer()
        }
    }

    private fun requestFocus(context: Context) {
        if (null == audioManager) {
            // Fetched once, from the first context passed, and then reused.
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        //请求音频焦点
        val playbackAttributes: AudioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()

        // A new request is built on every call and stored, so pause and release abandon the latest
        // one. Delayed gain is accepted, so a later grant arrives through afChangeListener.
        focusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(playbackAttributes)
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(
                                afChangeListener,
                                mainHandler
                        )
                        .build()

        val focusRequestVal = audioManager?.requestAudioFocus(focusRequest!!)
        synchronized(focusLock) {
            // AUDIOFOCUS_REQUEST_DELAYED matches neither branch, so it starts nothing here.
            when (focusRequestVal) {
                AudioManager.AUDIOFOCUS_REQUEST_FAILED ->
                    // Don't start playback
                    {
                    }
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED ->
                    // Start playback
                {
                    mMediaPlayer?.start()
                }
            }
        }
    }

    /**
     * Returns the manager for chaining. Passing null detaches the view, after which setVideoPath
     * does nothing.
     */
    fun updateControllerView(controllerView: IIjkPlayerController?): IjkVideoManager {
        this.controllerView = controllerView
        return this
    }

    /**
     * 设置播放路径
     */
    fun setVideoPath(
            context: Context,
            videoPath: String,
            isLooping: Boolean = false
    ): IjkVideoManager {
        // Runs before the controller check, so a released player is rebuilt even if the call then
        // returns early.
        checkVideoPlayer()

        if (null == controllerView) {
            return this
        }

        // The player stores the proxied URL as its data source, so the same-source check below and
        // isPlayTheSameVideoUrl compare against that form.
        val proVideoPath = if (videoPath.startsWith("http")){
            HttpProxyCache.mInstance.getProxy(context).getProxyUrl(videoPath)
        }else {
            videoPath
        }

        //正在播放相同的视频
        if (proVideoPath == mMediaPlayer?.dataSource) {
            // pause() gave up audio focus, so it is asked for again before resuming.
            controllerView?.context()?.let { requestFocus(it) }
            mMediaPlayer?.start()
            isReleased = false
            controllerView?.playStatusChange(true)
            return this
        }
        // Progress is zeroed and the player reset so the previous source is cleared before the new
        // one is set. prepareAsync leads to onPrepared, which starts playback after focus is
        // granted.
        controllerView?.updatePlayProgress(0)
        mMediaPlayer?.reset()
        mMediaPlayer?.dataSource = proVideoPath
        mMediaPlayer?.isLooping = isLooping
        mMediaPlayer?.setSurface(controllerView?.getHolder())
        mMediaPlayer?.prepareAsync()

        Log.e("player", "===获取缓存URL:$proVideoPath")

        isReleased = false
        // Keeps the caller's original path, not the proxied one stored in the player.
        currentPlayUrl = videoPath

        return this
    }

    /**
     * With no argument, this reattaches the controller's current surface; a non-null surface is
     * used instead.
     */
    fun updateHolder(surface:Surface?=null) {
        if (surface == null) {
            mMediaPlayer?.setSurface(controllerView?.getHolder())
        } else {
            mMediaPlayer?.setSurface(surface)
        }
    }

    /**
     * 开始播放
     */
    fun start() {
        // Unlike a first load through onPrepared, this starts the player even when focus is denied
        // or delayed.
        controllerView?.context()?.let { requestFocus(it) }
        mMediaPlayer?.start()
        controllerView?.playStatusChange(true)
    }

    /**
     * 设置是否循环播放
     */
    fun isLooping(isLooping: Boolean): IjkVideoManager {
        // Does nothing while no player exists; setVideoPath overwrites it with its own argument
        // when it loads a new source.
        mMediaPlayer?.isLooping = isLooping
        return this
    }

    /**
     * 获取是否循环播放
     */
    fun isLooping(): Boolean {
        return mMediaPlayer?.isLooping ?: false
    }

    /**
     * 关闭播放器
     */
    fun release() {
        // The controller stays registered. Nulling the player and setting isReleased both end the
        // progress thread.
        focusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
        mMediaPlayer?.isLooping = false
        reset()
        mMediaPlayer?.release()
        mMediaPlayer = null
        isReleased = true
        currentPlayUrl = ""
    }

    /**
     * 暂停播放
     */
    fun pause() {
        // Focus is given up here, which is why start and the same-source path of setVideoPath
        // request it again.
        mMediaPlayer?.pause()
        focusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
        controllerView?.playStatusChange(false)
    }

    /**
     * 停止播放
     */
    fun stop() {
        // Unlike pause, this neither notifies the controller nor gives up audio focus.
        mMediaPlayer?.stop()
    }

    /**
     * 重置播放
     */
    fun reset() {
        mMediaPlayer?.reset()
    }

    /**
     * 获取视频时长信息
     */
    fun getDuration(): Long {
        return mMediaPlayer?.duration ?: 0
    }

    /**
     * 获取视频当前播放位置信息
     */
    fun getCurrentPosition(): Long {
        return mMediaPlayer?.currentPosition ?: 0
    }

    fun getVideoWidthOrHeight(): Pair<Int, Int> {
        // Returns (0, 0) while no player exists.
        return Pair(
                mMediaPlayer?.videoWidth?:0,
                mMediaPlayer?.videoHeight?:0
        )
    }

    /**
     * 跳转到指定的播放位置信息
     */
    fun seekTo(l: Long) {
        // Seek completion is only logged in onSeekComplete, so the controller gets no seek
        // callback.
        mMediaPlayer?.seekTo(l)
    }

    /**
     * 是否在播放视频
     */
    fun isPlaying(): Boolean {
        return mMediaPlayer?.isPlaying ?: false
    }

    /**
     * 是否已经释放了资源
     */
    fun isReleased():Boolean {
        return isReleased
    }

    /**
     * 是否在播放相同的视频
     */
    fun isPlayTheSameVideoUrl(context:Context,url:String):Boolean{
        // The player's data source holds the proxied form for network URLs, so those are proxied
        // before the comparison. An empty URL always returns false.
        val proUrl = if (url.startsWith("http")) HttpProxyCache.mInstance.getProxy(context).getProxyUrl(url) else url
        // With no player, the source counts as empty, so the result is false.
        return if (TextUtils.isEmpty(url) || (mMediaPlayer?.dataSource ?: "") != proUrl) {
            false
        } else {
            true
        }
    }

    /**
     * 获取当前的播放地址，如果返回""，则说明没有播放
     */
    fun currentPlayUrl():String{
        // Cleared only by release; pause, stop and reset leave it set.
        return currentPlayUrl
    }

    /**
     * 设置音量
     */
    fun setVolume(leftVolume:Float,rightVolume:Float){
        // Does nothing while no player exists, and the setting is not carried over to a player
        // rebuilt after release.
        mMediaPlayer?.setVolume(leftVolume,rightVolume)
    }
}
