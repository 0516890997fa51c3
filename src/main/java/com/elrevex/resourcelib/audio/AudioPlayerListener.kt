package com.elrevex.resourcelib.audio

import android.media.MediaPlayer

/** What AudioPlayerHelper reports while it plays: the end, an error, and the position (on the main thread). */
interface AudioPlayerListener {
    fun onCompletion(mp: MediaPlayer?)

    fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean

    fun onProgress(progress: Int, duration: Int)
}
