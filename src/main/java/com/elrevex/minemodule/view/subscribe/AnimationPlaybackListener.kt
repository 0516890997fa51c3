package com.elrevex.minemodule.view.subscribe

import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import audio.PlaybackCallback

/**
 * Ties a frame animation to audio playback.
 */
internal class AnimationPlaybackListener(private val drawable: AnimationDrawable) : PlaybackCallback {
    /**
     * Completion and error both stop and rewind to frame 0, so the icon never freezes mid-frame.
     */
    override fun onPlayComplete(uri: Uri) {
        drawable.stop()
        drawable.selectDrawable(0)
    }

    override fun onPlayError(uri: Uri) {
        drawable.stop()
        drawable.selectDrawable(0)
    }

    override fun onPlayStart(uri: Uri) {
        drawable.start()
    }
}
