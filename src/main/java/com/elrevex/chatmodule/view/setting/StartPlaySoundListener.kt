/*
 * Runs the recording animation during audio playback. onStart starts the frames, and onStop and
 * onComplete stop them.
 */
package com.elrevex.chatmodule.view.setting

import android.graphics.drawable.AnimationDrawable
import android.net.Uri

import com.valmelio.businessmudule.utils.audio.IAudioPlayListener

/**
 * 播放录音动画
 */
class StartPlaySoundListener(private val animationDrawable: AnimationDrawable) :
    IAudioPlayListener {


    override fun onStart(uri: Uri?) {
        animationDrawable.start()
    }

    override fun onStop(uri: Uri?) {
        animationDrawable.stop()
        // Going back to frame 0 makes the next playback start from the first frame.
        animationDrawable.selectDrawable(0)
    }

    override fun onComplete(uri: Uri?) {
        animationDrawable.stop()
        animationDrawable.selectDrawable(0)
    }

}
