package com.valmelio.resourcelib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue

/**
 * Upload progress: the ring of [SimpleCircleProgressView] with the percentage (truncated, so
 * 0.456 shows "45%") centred in it.
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SimpleCircleProgressView(context, attrs, defStyleAttr) {
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ringPaint.color
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }

    /**
     * [textSize] in sp, [lineWidth] (the ring's stroke) in dp.
     */
    fun setProgressLineAndText(textSize: Float, lineWidth: Float) {
        val metrics = resources.displayMetrics
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, metrics)
        ringPaint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineWidth, metrics)
        trackPaint.strokeWidth = ringPaint.strokeWidth
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = "${(progress * 100).toInt()}%"
        val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, width / 2f, baseline, textPaint)
    }
}
