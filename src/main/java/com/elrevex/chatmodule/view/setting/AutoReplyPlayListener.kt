/*
 * Ties a frame animation to audio playback: it runs while audio plays, and stopping or finishing
 * playback halts it.
 */
package com.elrevex.chatmodule.view.setting

import android.graphics.drawable.AnimationDrawable
import android.net.Uri

import com.valmelio.businessmudule.utils.audio.IAudioPlayListener

class AutoReplyPlayListener(private val animationDrawable: AnimationDrawable) :
    IAudioPlayListener {
    override fun onStart(uri: Uri?) {
        animationDrawable.start()
    }

    override fun onStop(uri: Uri?) {
        animationDrawable.stop()
        // Rewinds to the first frame so the resting image shows.
        animationDrawable.selectDrawable(0)
    }

    override fun onComplete(uri: Uri?) {
        animationDrawable.stop()
        animationDrawable.selectDrawable(0)
    }
}
