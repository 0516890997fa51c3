/*
 * Drives one process-wide MediaPlayer that renders into the TextureView of whichever control is
 * passed to start(url, control). start binds the control, gets a Surface at once or when the
 * view's texture becomes available, and play resets the player, sets the source and prepares
 * asynchronously; the prepared listener reports the duration and begins playback. Player callbacks
 * go to the current control, and the isPrepared, isRelease and isPause flags decide whether a
 * repeated start toggles or reloads. After release, only start(url, control) builds a new player.
 */
package com.valmelio.businessmudule.widget.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.TextureView

class PerfectVideo : IPerfectVideo {

    companion object {
        @Volatile
        private var instance: PerfectVideo? = null
        private var mContext: Context? = null
        /**
         * Double-checked locking on a volatile instance; only the first caller's context is kept,
         * and contexts from later calls are ignored.
         */
        fun getInstance(context: Context): PerfectVideo {
            if (instance == null) {
                synchronized(PerfectVideo::class.java) {
                    if (instance == null) {
                        mContext = context
                        instance = PerfectVideo()
                    }
                }
            }
            return instance!!
        }
    }

    private var mPlayer: MediaPlayer? = null
    private var mSurfaceTexture: SurfaceTexture? = null
    private var mSurface: Surface? = null
    private var textureView: TextureView? = null
    private var mPerfectVideoControl: IPerfectVideoControl? = null
    private var isPrepared = false
    private var isRelease = false
    private var isPause = false

    init {
        initPlayer()
    }

    /**
     * From init no control is bound yet, so the first loadingResource call only reaches a control
     * when start rebuilds a released player; the player is created only if a context was captured.
     */
    private fun initPlayer() {
        mPerfectVideoControl?.loadingResource(true)
        Log.i("haoge", "---初始化播放器")
        if (mContext != null) {
            if (mPlayer == null) mPlayer = MediaPlayer()
        }
        mPlayer?.apply {
            setOnPreparedListener {
                isPrepared = true
                val durationMs = mPlayer?.duration ?: 0
                // For 61500 ms: 61500 / 1000 = 61, and 61000 < 61500 raises it to 62; exactly
                // 61000 ms stays 61.
                var timeLength = durationMs / 1000
                // round up to whole seconds
                if (timeLength * 1000 < durationMs) timeLength++
                mPerfectVideoControl?.getVideoTimeOk(timeLength)
                isPause = false
                // Playback begins as soon as preparation finishes, so play() alone starts the
                // video.
                mPlayer?.start()
            }
            setOnCompletionListener {
                mPerfectVideoControl?.playCompletion()
            }

            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener; clearing isPrepared makes the next start with the same control
            // reload instead of toggling.
            setOnErrorListener { player, what, _ ->
                Log.i("haoge", "播放出错$what")
                player.reset()
                isPrepared = false
                mPerfectVideoControl?.videoPause()
                true
            }
            setOnBufferingUpdateListener { _, percent ->
                mPerfectVideoControl?.loadingResource(nowProcess == mPlayer?.currentPosition)
                nowProcess = mPlayer?.currentPosition ?: 0
                mPerfectVideoControl?.onVideoBufferingUpdate(percent)
            }
        }

    }

    private var nowProcess = 0

    private var videoUrl = ""
    /**
     * The URL is stored even when empty, which leaves start() with nothing to resume.
     */
    override fun start(url: String, mPerfectVideoControl: IPerfectVideoControl) {
        videoUrl = url
        if (TextUtils.isEmpty(url)) {
            Log.i("haoge", "---视频URL为空！")
            return
        }
        isRelease = false
        // A different control releases the current player so it is rebuilt for the new view; the
        // same control with a prepared video only toggles pause and play, and a new URL is then
        // not loaded.
        if (this.mPerfectVideoControl != mPerfectVideoControl) {
            if (this.mPerfectVideoControl != null) {
                Log.i("haoge", "---重置播放器")
                release()
            }
        } else {
            if (isPrepared) {
                if (mPlayer?.isPlaying == true) {
                    isPause = true
                    Log.i("haoge", "---暂停")
                    mPlayer?.pause()
                } else {
                    isPause = false
                    Log.i("haoge", "---播放")
                    mPlayer?.start()
                }
                return
            }
        }
        isRelease = false
        this.mPerfectVideoControl = mPerfectVideoControl
        if (mPlayer == null) {
            initPlayer()
        }
        textureView = mPerfectVideoControl.getTextureView()
        mPlayer?.setOnVideoSizeChangedListener { _, width, height ->
            if (textureView is AutoTextureView) {
                Log.e("hao", "===更改大小了")
                (textureView as? AutoTextureView)?.updateTextureViewSizeCenter(width, height)
            }
        }
        // With a texture already present, playback starts now; otherwise the listener below
        // creates the Surface and plays once the texture arrives.
        if (textureView?.isAvailable == true) {
            mSurfaceTexture = textureView!!.surfaceTexture
            mSurface = Surface(mSurfaceTexture)
            play(url)
        }
        textureView?.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                if (!isRelease) {
                    if (mSurface != null) {
                        // With a Surface already made, a newly available texture that differs from
                        // the saved one is replaced by the saved SurfaceTexture, so the player
                        // keeps drawing into the same Surface.
                        if (textureView?.surfaceTexture != mSurfaceTexture) {
                            mSurfaceTexture?.let { textureView?.setSurfaceTexture(it) }
                        }
                    } else {
                        mSurfaceTexture = surface
                        mSurface = Surface(mSurfaceTexture)
                        mPlayer?.setSurface(mSurface)
                        play(url)
                    }
                }
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {

            }

            // Returning false tells TextureView not to release the SurfaceTexture when destroyed,
            // which lets it be reattached above.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

            }

        }
    }

    /**
     * Resumes without reloading; does nothing with no stored URL or once release has dropped the
     * player.
     */
    override fun start() {
        if (TextUtils.isEmpty(videoUrl)) {
            return
        }
        mPlayer?.start()
    }

    override fun play(url: String) {
        if (mContext == null) {
            return
        }
        mPlayer?.reset()
        // Sends a fixed user-agent header with the request; prepareAsync returns at once and the
        // prepared listener starts playback.
        mPlayer?.setDataSource(mContext!!, Uri.parse(url), mapOf(Pair("user-agent","art-amber2022")))
        mPlayer?.setSurface(mSurface)
        mPlayer?.prepareAsync()
    }

    override fun reset() {
        mPlayer?.reset()
    }

    override fun pause() {
        isPause = true
        mPlayer?.pause()
        mPerfectVideoControl?.videoPause()
    }

    /**
     * Calling this a second time does nothing. The listeners are cleared before release, and
     * mPlayer is set to null so the next start() builds a new player. It holds the same lock as
     * getCurrentPosition, so a polling thread never reads a released player.
     */
    @Synchronized
    override fun release() {
        if (isRelease) {
            return
        }
        Log.i("haoges", "释放播放器")
        mPerfectVideoControl?.videoPause()
        mPerfectVideoControl?.resetControl()
        mPerfectVideoControl?.videoRelease()
        isPrepared = false
        isRelease = true
        isPause = false
        mSurface?.release()
        mSurfaceTexture = null
        mSurface = null
        mPlayer?.setOnCompletionListener(null)
        mPlayer?.setOnPreparedListener(null)
        mPlayer?.reset()
        mPlayer?.release()
        mPlayer = null
    }

    override fun seekTo(msec: Int) {
        mPlayer?.seekTo(msec)
    }

    @Synchronized
    override fun getCurrentPosition(): Int {
        // Returns -1 when no player exists, for example after release.
        return mPlayer?.currentPosition ?: -1
    }

    override fun getVideoUrl(): String {
        return videoUrl
    }

    override fun getVideoSize(): Pair<Int, Int> {
        return Pair(mPlayer?.videoWidth ?: 0, mPlayer?.videoHeight ?: 0)
    }

    override fun currentController(): IPerfectVideoControl? {
        return mPerfectVideoControl
    }

    override fun setVolume(b: Boolean) {
        if (isRelease) {
            return
        }
        // true sets full volume on both channels and false mutes; ignored after release.
        if (b) mPlayer?.setVolume(1f, 1f)
        else mPlayer?.setVolume(0f, 0f)
    }

    override fun isPlaying(): Boolean {
        return mPlayer?.isPlaying ?: false
    }

    override fun isRelease(): Boolean {
        return isRelease
    }

    /**
     * Reflects the last pause or toggle call, not the player's own state.
     */
    override fun isPause(): Boolean {
        return isPause
    }

    override fun isFullScreen(): Boolean {
        return mPerfectVideoControl?.isFullScreen() ?: false
    }

    override fun exitFullScreen() {
        mPerfectVideoControl?.exitFullScreen()
    }
}
