/*
 * Turns a press and a release on the image into start and finish calls on the registered listener.
 * The wave state here is only a flag plus an alpha change: showing dims the button to 0.7, and
 * hiding restores full opacity.
 */
package com.elrevex.chatmodule.widget.ripple

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * 录音按钮：按下开始录制、松开结束录制，录制或播放时显示波纹动画
 */
class RippleDiffuse @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    interface RippleDiffuseListener {
        fun onStartRecording()
        fun onFinishRecording()
    }

    private var recordingListener: RippleDiffuseListener? = null
    private var isWaveShowing = false

    fun setRecordingListener(listener: RippleDiffuseListener?) {
        recordingListener = listener
    }

    fun setBtnImgRes(resId: Int) {
        setImageResource(resId)
    }

    fun initData() {
        cancelWaveAnimation()
    }

    fun showWaveAnimation(show: Boolean) {
        isWaveShowing = show
        alpha = if (show) 0.7f else 1f
    }

    fun cancelWaveAnimation() {
        showWaveAnimation(false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Pressing dims the button before the listener hears that recording starts.
                // Release or cancel only reports finish and leaves the dimming for
                // cancelWaveAnimation or initData to clear.
                showWaveAnimation(true)
                recordingListener?.onStartRecording()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                recordingListener?.onFinishRecording()
            }
        }
        // Returning true for every action keeps the later move and up events coming to this view.
        return true
    }
}
