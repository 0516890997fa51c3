package com.elrevex.minemodule.view.subscribe

import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import com.valmelio.businessmudule.utils.audio.IAudioPlayListener

/**
 * Ties a frame animation to audio playback.
 */
internal class AnimationPlaybackListener(private val drawable: AnimationDrawable) : IAudioPlayListener {
    /**
     * Completion and stop both stop and rewind to frame 0, so the icon never freezes mid-frame.
     */
    override fun onComplete(uri: Uri?) {
        drawable.stop()
        drawable.selectDrawable(0)
    }

    override fun onStop(uri: Uri?) {
        drawable.stop()
        drawable.selectDrawable(0)
    }

    override fun onStart(uri: Uri?) {
        drawable.start()
    }
}
