/*
 * A bound LifecycleService owns one ExoPlayer that plays a single media item into a TextureView,
 * with playback gated by audio focus. Binding builds the player and starts a debounced collector.
 * play(url, view) replaces the playlist, prepares it, requests focus without starting, and
 * launches a 500 ms tick loop; the collector turns those ticks into onPlayProgressChange calls on
 * the one registered listener. play() starts playback only when focus is granted at once. Losing
 * focus pauses and marks the interruption so a later gain resumes it, and onDestroy releases the
 * player and abandons focus.
 */
package com.valmelio.resourcelib.utils.exo.video

import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.TextureView
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.valmelio.resourcelib.base.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class SimpleMediaPlayService : LifecycleService() {

    private val binder = SimpleMediaPlayServiceBinder()
    private var player: ExoPlayer? = null
    /**
     * Has no replay or buffer, so a tick from the timer waits until the collector takes it; the
     * collector ignores the emitted value and reads position and duration from the player itself.
     */
    private val playTimeRefreshFlow = MutableSharedFlow<Long>()

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        initMediaPlayer()
        return binder
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    /**
     * Pauses and detaches the listener before release so it gets no more callbacks, then nulls the
     * player so every later call through it becomes a no-op, and abandons the most recent focus
     * request if one was made.
     */
    private fun release() {
        player?.pause()
        mediaPlayListener?.let {
            player?.removeListener(it)
        }
        player?.release()
        player = null
        focusRequest?.let {
            audioManager?.abandonAudioFocusRequest(it)
        }
    }

    private var mediaPlayListener: SimpleMediaPlayerListener? = null

    /**
     * A new player is built on every bind. A listener registered before this runs is attached here
     * as a Player.Listener; one registered later is attached when it is registered.
     */
    private fun initMediaPlayer() {
        player = ExoPlayer.Builder(this).build()
        mediaPlayListener?.let {
            player?.addListener(it)
        }
        lifecycleScope.launch {
            // Only a value followed by 500 ms of quiet passes the debounce; total may be the
            // library's unset-time value until the duration is known.
            playTimeRefreshFlow.debounce(500).collectLatest {
                mediaPlayListener?.onPlayProgressChange(player?.currentPosition ?: 0, player?.duration ?: 0)
            }
        }
    }

    /**
     * Each call launches another endless loop; loops stop only when lifecycleScope is cancelled at
     * destroy.
     */
    private fun startPlayProgressTimer() {
        lifecycleScope.launch {
            while (true) {
                delay(500)
                playTimeRefreshFlow.emit(player?.currentPosition ?: 0)
            }
        }
    }

    inner class SimpleMediaPlayServiceBinder : Binder() {
        fun getService(): SimpleMediaPlayService {
            return this@SimpleMediaPlayService
        }
    }

    //音频焦点
    private val focusLock = "SimpleMediaPlayService"
    private var audioManager: AudioManager? = null
    private var focusRequest: AudioFocusRequest? = null
    private var playInterruption = false
    /**
     * Focus callbacks are delivered on the main thread, the same thread the player is driven from.
     */
    private val audioFocusCallBackHandler = Handler(Looper.getMainLooper())
    /**
     * All three loss kinds pause, but the flag is set only if the player was playing, so a gain
     * resumes only playback that a focus loss interrupted; a user pause followed by a loss and a
     * gain stays paused.
     */
    private val afChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                //混音 比如导航播报。短暂场景使用
                if (player?.isPlaying == true) {
                    playInterruption = true
                }
                Log.d("SimpleMediaPlayManager", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK")
                player?.pause()
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                if (player?.isPlaying == true) {
                    playInterruption = true
                }
                Log.d("SimpleMediaPlayManager", "AUDIOFOCUS_LOSS_TRANSIENT")
                player?.pause()
            }

            AudioManager.AUDIOFOCUS_LOSS -> {
                Log.d("SimpleMediaPlayManager", "AUDIOFOCUS_LOSS")
                if (player?.isPlaying == true) {
                    playInterruption = true
                }
                player?.pause()
            }

            AudioManager.AUDIOFOCUS_GAIN -> {
                Log.d("SimpleMediaPlayManager", "AUDIOFOCUS_GAIN")
                if (playInterruption) {
                    // With operateType 0 this reaches the else branch and calls play() once focus
                    // is granted again.
                    requestAudioFocus(autoStart = true, operateType = 0)
                    playInterruption = false
                }
            }
        }
    }

    /**
     * Builds a new request on every call and replaces focusRequest, so release abandons only the
     * latest one. When granted with autoStart, 1 seeks to the previous item with wrap and 2 to the
     * next; with 3 items, index 0 and type 1 seek to 2, and index 2 and type 2 seek to 0. These
     * two only seek, while any other value calls play().
     */
    private fun requestAudioFocus(autoStart: Boolean = false, operateType: Int) {
        audioManager =
            BaseApplication.instance.getSystemService(AUDIO_SERVICE) as AudioManager
        val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        focusRequest =
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(attributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(
                    afChangeListener,
                    audioFocusCallBackHandler
                )
                .build()

        val focusResult = audioManager?.requestAudioFocus(focusRequest!!)
        synchronized(focusLock) {
            when (focusResult) {
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                    if (autoStart) {
                        when (operateType) {
                            //上一首，已在第一首时跳到最后一首
                            1 -> {
                                val mediaItemCount = player?.mediaItemCount ?: 0
                                val currentIndex = player?.currentMediaItemIndex ?: 0
                                player?.seekToDefaultPosition(
                                    if (currentIndex > 0) currentIndex - 1
                                    else mediaItemCount - 1
                                )
                            }

                            //下一首，已在最后一首时跳到第一首
                            2 -> {
                                val mediaItemCount = player?.mediaItemCount ?: 0
                                val currentIndex = player?.currentMediaItemIndex ?: 0
                                player?.seekToDefaultPosition(
                                    if (currentIndex < mediaItemCount - 1) currentIndex + 1
                                    else 0
                                )
                            }
                            else -> player?.play()
                        }
                    }
                }

                // Nothing starts here; a delayed grant arrives later as AUDIOFOCUS_GAIN, which
                // resumes playback only if playInterruption is set.
                AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> {}
                AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {}
                else -> {}
            }
        }
    }

    /**
     * There is one slot for progress callbacks; the listener is added to the current player now,
     * or to the next player built on bind if none exists yet.
     */
    fun registerOnMediaPlayListener(mediaPlayListener: SimpleMediaPlayerListener) {
        this.mediaPlayListener = mediaPlayListener
        player?.addListener(mediaPlayListener)
    }

    /**
     * Leaves the item prepared but not playing, because focus is requested without autoStart; call
     * play() afterwards to start.
     */
    fun play(url: String, textureView: TextureView) {
        player?.setVideoTextureView(textureView)
        val mediaItem = MediaItem.fromUri(Uri.parse(url))
        player?.apply {
            player?.apply {
                if ((mediaItemCount) > 0)
                    player?.removeMediaItems(0, mediaItemCount)
            }
            addMediaItem(mediaItem)
            prepare()
        }
        requestAudioFocus(autoStart = false, operateType = 0)
        startPlayProgressTimer()
    }

    /**
     * Does nothing while the playlist is empty; otherwise playback starts only if focus is granted
     * immediately.
     */
    fun play() {
        val mediaItemCount = player?.mediaItemCount ?: 0
        if (mediaItemCount > 0) {
            requestAudioFocus(autoStart = true, operateType = 0)
        }
    }

    fun pause() {
        player?.pause()
    }

    fun seekTo(pos: Long) {
        player?.seekTo(pos)
    }
}
