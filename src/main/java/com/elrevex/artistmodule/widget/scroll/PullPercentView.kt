package com.elrevex.artistmodule.widget.scroll

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** How far the creator list has been pulled down: a bar filled to the given share of its width. */
class PullPercentView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFDAAB51.toInt() }
    private var percent = 0f
    private var running = true

    fun setPercent(percent: Float) {
        if (!running) return
        this.percent = percent.coerceIn(0f, 1f)
        invalidate()
    }

    /** Holds the bar where it is until [reset]. */
    fun stop() {
        running = false
    }

    fun reset() {
        running = true
        setPercent(0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width * percent, height.toFloat(), paint)
    }
}
