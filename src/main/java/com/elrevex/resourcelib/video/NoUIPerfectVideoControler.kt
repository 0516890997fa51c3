/*
 * Gives the player a video controller with no controls. It inflates a layout that holds the
 * texture view the player draws into, takes focus when created, and ignores every playback
 * callback.
 */
package com.elrevex.resourcelib.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import com.elrevex.resourcelib.R

class NoUIPerfectVideoControler(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), VideoController {
    init {
        LayoutInflater.from(context).inflate(R.layout.business_controller_video_no_ui_layout, this, true)
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
    }


    /**
     * The view is looked up by id on each read, so the inflated layout must contain a TextureView
     * with that id or the cast throws.
     */
    override val textureView: TextureView
        get() = findViewById<View>(R.id.mTextureView) as TextureView

    override fun onBufferingUpdate(percent: Int) {    }

    override fun onDurationChanged(duration: Int) {    }

    override fun onBuffering(buffering: Boolean) {    }

    override fun onPrepared() {     }

    override fun onError() {    }

    override fun onCompletion() {    }

    override fun onStop() {    }
}
