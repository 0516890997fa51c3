/*
 * Callbacks a player sends to its on-screen control, plus the TextureView the video renders into
 * and the control's full-screen state.
 */
package com.valmelio.businessmudule.widget.video

import android.view.TextureView

interface IPerfectVideoControl {
    fun loadingResource(canShowLoading: Boolean)
    fun getVideoTimeOk(totalTime: Int)
    fun onVideoBufferingUpdate(percent: Int)
    fun videoPause()
    fun enterFullScreen()
    fun isFullScreen():Boolean
    fun exitFullScreen()
    fun resetControl()
    fun getTextureView(): TextureView
    fun videoRelease()
    fun playCompletion()
}
