/*
 * Wraps a single MediaPlayer for music playback, usually reached through the lazily created shared
 * mInstance. play either resumes the current url or resets and prepares a new source, and starting
 * playback is left to onPrepared. Starting launches a background thread that polls the position
 * and posts progress to the listener on the main looper once per elapsed second. onCompletion and
 * onError set the volatile finished flag, which ends the polling loop, and then forward to the
 * listener. Callbacks that arrive before setListener is called are dropped.
 */
package com.elrevex.resourcelib.audio

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import kotlin.LazyThreadSafetyMode

class AudioPlayerHelper : MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    val player: MediaPlayer = MediaPlayer()
    private var currentUrl = ""
    private var listener: AudioPlayerListener? = null
    /**
     * Bound to the main looper, so onProgress runs on the main thread even though the position is
     * read on the tracking thread.
     */
    private var handler = Handler(Looper.getMainLooper())
    @Volatile
    private var finished = false
    @Volatile
    private var trackingThread: Thread? = null
    /**
     * The position in ms that was last reported, not the last one read.
     */
    private var lastPosition = 0

    init {
        player.setAudioStreamType(AudioManager.STREAM_MUSIC)
        player.isLooping = false
        player.setOnPreparedListener(this)
        player.setOnCompletionListener(this)
        player.setOnErrorListener(this)
    }

    companion object {
        /**
         * The SYNCHRONIZED mode creates only one instance even if several threads touch it first.
         */
        val mInstance: AudioPlayerHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AudioPlayerHelper()
        }
    }

    fun play(url: String) {
        finished = false
        if (player.isPlaying) {
            return
        }
        // The same url was already prepared, so it resumes without a reset, and tracking restarts
        // because finished was just cleared.
        if (currentUrl == url) {
            player.start()
            startProgressTracking()
            return
        }

        // Cleared first so that if setDataSource or prepare throws, a retry with the same url does
        // not take the resume path on an unprepared player.
        currentUrl = ""
        player.reset()
        player.setDataSource(url)
        player.prepare()
        currentUrl = url
    }

    // Polls the playback position and reports it once per elapsed second until playback ends
    private fun startProgressTracking() {
        val helper = this
        // The old loop checks isInterrupted, so it exits and only one thread keeps polling.
        trackingThread?.interrupt()
        val thread = Thread(Runnable {
            while (!finished && !Thread.currentThread().isInterrupted) {
                val progress = helper.player.currentPosition
                if (lastPosition != progress) {
                    // If lastPosition is 1980 and progress is 2010, seconds 1 and 2 differ, so it
                    // reports. At 2500 it is still second 2, so it skips.
                    if (progress / 1000 != lastPosition / 1000) {
                        lastPosition = progress
                        val duration = helper.player.duration
                        helper.postProgress(progress, duration)
                    }
                }
            }
        })
        trackingThread = thread
        thread.start()
    }

    override fun onCompletion(mp: MediaPlayer?) {
        finished = true
        listener?.onCompletion(mp)
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        finished = true
        // Returning false when there is no listener makes MediaPlayer call onCompletion as well.
        return listener?.onError(mp, what, extra) ?: false
    }

    override fun onPrepared(mp: MediaPlayer?) {
        player.start()
        startProgressTracking()
    }

    /**
     * Returns false if the main looper is quitting and the update could not be queued.
     */
    fun postProgress(progress: Int, duration: Int): Boolean {
        return handler.post(Runnable {
            listener?.onProgress(progress, duration)
        })
    }

    fun setListener(listener: AudioPlayerListener) {
        this.listener = listener
    }

}
