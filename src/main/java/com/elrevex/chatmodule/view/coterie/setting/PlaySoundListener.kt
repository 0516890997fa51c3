/*
 * Drives an AnimationDrawable from audio playback events. Playback start runs the animation. Both
 * stop and completion halt it and select frame 0, so the icon rests on its first frame between
 * plays.
 */
package com.elrevex.chatmodule.view.coterie.setting

import android.graphics.drawable.AnimationDrawable
import android.net.Uri

import com.valmelio.businessmudule.utils.audio.IAudioPlayListener

/**
 * 播放音频通知动画
 */
class PlaySoundListener(private val animationDrawable: AnimationDrawable) : IAudioPlayListener {
    override fun onStart(uri: Uri?) {
        animationDrawable.start()
    }

    override fun onStop(uri: Uri?) {
        animationDrawable.stop()
        animationDrawable.selectDrawable(0)
    }

    override fun onComplete(uri: Uri?) {
        animationDrawable.stop()
        animationDrawable.selectDrawable(0)
    }

}
