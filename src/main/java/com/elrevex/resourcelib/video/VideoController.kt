package com.elrevex.resourcelib.video

import android.view.TextureView

/**
 * A view that shows what VideoPlayerManager plays: it lends the player its TextureView and hears
 * of each change. Durations come in whole seconds, buffering in percent.
 */
interface VideoController {
    val textureView: TextureView

    fun onPrepared() {}

    fun onDurationChanged(duration: Int) {}

    fun onBuffering(buffering: Boolean) {}

    fun onBufferingUpdate(percent: Int) {}

    fun onCompletion() {}

    /** Playback paused or stopped; the controller shows its play button again. */
    fun onStop() {}

    fun onError() {}

    /** Another video or controller took the player, or it was released. */
    fun onReset() {}
}
