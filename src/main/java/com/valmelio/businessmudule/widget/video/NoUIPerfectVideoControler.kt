/*
 * A control with no visible behaviour: it only inflates a layout holding the TextureView the
 * player renders into, ignores every playback callback and always reports not being full screen.
 */
package com.valmelio.businessmudule.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.widget.FrameLayout
import com.valmelio.businessmudule.R

class NoUIPerfectVideoControler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IPerfectVideoControl {

    /**
     * The layout is attached to this frame, so the lookup in getTextureView searches it.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.business_controller_video_no_ui_layout, this, true)
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
    }


    override fun loadingResource(canShowLoading: Boolean) {
    }

    override fun getVideoTimeOk(totalTime: Int) {
    }

    override fun onVideoBufferingUpdate(percent: Int) {
    }

    override fun videoPause() {
    }

    override fun enterFullScreen() {
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun exitFullScreen() {
    }

    override fun resetControl() {
    }

    /**
     * Looked up on every call; the layout must contain a TextureView with the id mTextureView,
     * since the return type is non-null.
     */
    override fun getTextureView(): TextureView {
        return findViewById(R.id.mTextureView)
    }

    override fun videoRelease() {
    }

    override fun playCompletion() {
    }
}
