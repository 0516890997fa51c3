/*
 * Wraps setOnSeekBarChangeListener so a caller passes a lambda that gets the new progress.
 * fromUser is ignored, and the touch start and stop events do nothing.
 */
package com.elrevex.creator.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar that reports each progress change, from touch or code, to one listener.
 */
class TouchSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    val currentProgress: Int
        get() = progress

    fun setOnSeekChangeListener(listener: (Int) -> Unit) {
        // Calling this replaces any listener set before through setOnSeekBarChangeListener.
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                listener(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }
}
