/*
 * Keeps one player per process, created on first play and handed from one controller to the next.
 * play resets the player, sets this object as each of its listeners, binds the surface of the
 * controller's TextureView and starts preparing the video in the background. onPrepared then
 * starts playback unless pause was called in the meantime. The prepared and paused flags make
 * start, pause, seekTo and position reads wait for preparation. Player callbacks go only to the
 * current controller, and surface events from views that are no longer current are ignored.
 */
package com.elrevex.resourcelib.video.ijk

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import android.view.TextureView
import com.elrevex.resourcelib.video.AutoTextureView
import com.elrevex.resourcelib.video.VideoController
import com.elrevex.resourcelib.video.ijk.cache.HttpProxyCache
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * The app's one video player: it plays one URL at a time into the TextureView of the controller
 * that asked for it, and tells that controller what happens. A controller that takes the player
 * from another resets the other one first.
 */
class VideoPlayerManager private constructor(private val context: Context) : IMediaPlayer.OnPreparedListener,
    IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
    IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnVideoSizeChangedListener {

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: VideoPlayerManager? = null

        /**
         * The volatile read skips the lock once the instance exists, and the second check inside
         * the lock stops two threads from creating two managers. Only the application context is
         * kept in the static field.
         */
        fun getInstance(context: Context): VideoPlayerManager =
            instance ?: synchronized(this) {
                instance ?: VideoPlayerManager(context.applicationContext).also { instance = it }
            }
    }

    private var player: IMediaPlayer? = null
    private var controller: VideoController? = null
    private var currentUrl = ""
    private var prepared = false
    private var paused = false
    private var surface: Surface? = null

    /** Loads url for controller and plays it as soon as it is prepared. */
    fun play(url: String, controller: VideoController) {
        // Controllers are compared by reference, so replaying through the same controller does not
        // call onStop and onReset on it.
        if (this.controller !== controller) {
            this.controller?.onStop()
            this.controller?.onReset()
        }
        this.controller = controller
        currentUrl = url
        prepared = false
        paused = false
        // The player is created once and then reused; reset returns it to idle so that a new data
        // source can be set.
        val mp = player ?: IjkMediaPlayer().also { player = it }
        mp.reset()
        mp.setOnPreparedListener(this)
        mp.setOnCompletionListener(this)
        mp.setOnErrorListener(this)
        mp.setOnInfoListener(this)
        mp.setOnBufferingUpdateListener(this)
        mp.setOnVideoSizeChangedListener(this)
        attach(controller.textureView)
        controller.onBuffering(true)
        try {
            // Only URLs starting with "http" (which includes https) go through the caching proxy;
            // other paths play directly.
            mp.setDataSource(if (url.startsWith("http")) HttpProxyCache.mInstance.getProxy(context).getProxyUrl(url) else url)
            mp.prepareAsync()
        } catch (e: Exception) {
            Log.e("VideoPlayerManager", "can't play $url", e)
            // A failing setDataSource or prepareAsync goes through the same path as a player
            // error, with what = 1, so the controller gets onBuffering(false) and then onError.
            onError(mp, 1, 0)
        }
    }

    private fun attach(view: TextureView) {
        if (view.isAvailable) useSurface(view.surfaceTexture)
        // This replaces any listener the view already had. If the surface is not ready yet,
        // onSurfaceTextureAvailable supplies it later.
        view.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // The identity check keeps an older controller's view from taking over the
                // player's output.
                if (controller?.textureView === view) useSurface(surface)
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                if (controller?.textureView === view) useSurface(null)
                // Returning true lets the TextureView release its SurfaceTexture itself; the
                // Surface wrapper is released in useSurface.
                return true
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    /**
     * The player is moved onto the new Surface before the old one is released, so it never draws
     * into a released surface. Null detaches the output.
     */
    private fun useSurface(texture: SurfaceTexture?) {
        val old = surface
        surface = texture?.let { Surface(it) }
        player?.setSurface(surface)
        old?.release()
    }

    /** Goes on with the loaded video (from the start once it has ended). */
    fun start() {
        paused = false
        // Before preparation only the flag is cleared, and onPrepared starts playback later.
        if (prepared) player?.start()
    }

    fun pause() {
        paused = true
        if (prepared) player?.pause()
        controller?.onStop()
    }

    /** Stops and unloads the video; the next play loads it afresh. */
    fun stop() {
        player?.reset()
        prepared = false
        paused = false
        currentUrl = ""
        controller?.onStop()
        controller?.onReset()
        controller = null
    }

    fun release() {
        stop()
        // The surface is released and the player discarded, so the next play creates a new
        // IjkMediaPlayer.
        useSurface(null)
        player?.release()
        player = null
    }

    fun seekTo(msec: Int) {
        if (prepared) player?.seekTo(msec.toLong())
    }

    fun isPlaying(): Boolean = player?.isPlaying == true

    fun isPaused(): Boolean = paused

    fun getCurrentController(): VideoController? = controller

    fun getCurrentUrl(): String = currentUrl

    /** Milliseconds played, 0 before the video is prepared. */
    fun getCurrentPosition(): Int = if (prepared) player?.currentPosition?.toInt() ?: 0 else 0

    /** first = width, second = height, 0 before they are known. */
    fun getVideoSize(): Pair<Int, Int> = Pair(player?.videoWidth ?: 0, player?.videoHeight ?: 0)

    override fun onPrepared(mp: IMediaPlayer) {
        prepared = true
        // For example, 61001 ms gives (61001 + 999) / 1000 = 62 seconds, while 61000 ms gives 61.
        val durationMs = mp.duration
        controller?.onBuffering(false)
        controller?.onPrepared()
        // whole seconds, rounded up
        controller?.onDurationChanged(((durationMs + 999) / 1000).toInt())
        // A pause during preparation leaves the video loaded but not started.
        if (!paused) mp.start()
    }

    override fun onCompletion(mp: IMediaPlayer) {
        controller?.onCompletion()
    }

    override fun onError(mp: IMediaPlayer, what: Int, extra: Int): Boolean {
        Log.e("VideoPlayerManager", "error $what, $extra")
        // Clearing prepared turns start, pause, seekTo and getCurrentPosition into no-ops until
        // the next play. Returning true marks the error as handled.
        prepared = false
        controller?.onBuffering(false)
        controller?.onError()
        return true
    }

    override fun onInfo(mp: IMediaPlayer, what: Int, extra: Int): Boolean {
        when (what) {
            IMediaPlayer.MEDIA_INFO_BUFFERING_START -> controller?.onBuffering(true)
            IMediaPlayer.MEDIA_INFO_BUFFERING_END -> controller?.onBuffering(false)
        }
        return false
    }

    override fun onBufferingUpdate(mp: IMediaPlayer, percent: Int) {
        controller?.onBufferingUpdate(percent)
    }

    override fun onVideoSizeChanged(mp: IMediaPlayer, width: Int, height: Int, sarNum: Int, sarDen: Int) {
        val view = controller?.textureView
        // Only an AutoTextureView that has been laid out gets its transform fitted, and zero sizes
        // reported before the stream's size is known are skipped.
        if (view is AutoTextureView && view.width > 0 && width > 0 && height > 0) view.adjustTransformToView(width, height)
    }
}
