/*
 * Plays one audio Uri at a time through a single shared instance that holds one MediaPlayer, the
 * playing Uri and its listener. startPlay always calls stopPlay first, so the previous clip's
 * listener receives onStop before a new clip is prepared synchronously and started. When playback
 * completes or fails, releasePlayer frees the player and clears all three fields.
 */
package com.valmelio.businessmudule.utils.audio

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

/**
 * 语音消息播放：同一时间只播放一条，开始新的播放会先停止上一条
 */
class AudioPlayManager private constructor() {

    companion object {
        private val instance = AudioPlayManager()

        @JvmStatic
        fun getInstance(): AudioPlayManager = instance
    }

    private var mediaPlayer: MediaPlayer? = null
    private var playingUri: Uri? = null
    private var listener: IAudioPlayListener? = null

    fun startPlay(context: Context, audioUri: Uri?, playListener: IAudioPlayListener?) {
        stopPlay()
        // A null Uri only stops the current clip, and playListener receives no callback.
        if (audioUri == null) return
        playingUri = audioUri
        listener = playListener
        try {
            val player = MediaPlayer()
            mediaPlayer = player
            player.apply {
                setDataSource(context, audioUri)
                setOnCompletionListener {
                    // The Uri and listener are read before releasePlayer clears them, so
                    // onComplete still receives the clip that finished.
                    val uri = playingUri
                    val l = listener
                    reset()
                    releasePlayer()
                    l?.onComplete(uri)
                }
                // prepare is synchronous and blocks the calling thread until the source is ready.
                prepare()
                start()
            }
            playListener?.onStart(audioUri)
        } catch (e: Exception) {
            e.printStackTrace()
            releasePlayer()
            // On failure the fields are already cleared, and only the new listener is told through
            // onStop.
            playListener?.onStop(audioUri)
        }
    }

    fun stopPlay() {
        val uri = playingUri
        val l = listener
        if (mediaPlayer != null) {
            try {
                // Exceptions from stop are ignored so that release and the onStop callback still
                // happen.
                mediaPlayer?.stop()
            } catch (e: Exception) {
            }
            releasePlayer()
            l?.onStop(uri)
        }
    }

    fun isPlaying(): Boolean = mediaPlayer?.isPlaying == true

    private fun releasePlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
        playingUri = null
        listener = null
    }
}
