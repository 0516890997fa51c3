/*
 * Draws a circular progress ring with a percentage label in its centre. setProgress clamps the
 * value to 0..1 and invalidates; onDraw draws the ring, then the text. Stroke and text sizes come
 * from setSizes or, if it was never called, from defaults applied on every draw.
 */
package com.elrevex.resourcelib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import com.valmelio.resourcelib.utils.DisplayUtils

class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    val ringPaint = Paint()
    val textPaint = TextPaint()
    private var progress = 0f
    var sizeSet = false

    init {
        ringPaint.style = Paint.Style.STROKE
        ringPaint.color = Color.WHITE
        ringPaint.isAntiAlias = true
        ringPaint.strokeCap = Paint.Cap.ROUND
        textPaint.isAntiAlias = true
        textPaint.color = Color.WHITE
        textPaint.setTextAlign(Paint.Align.CENTER)
    }

    fun drawPercentText(canvas: Canvas) {
        val bound = Rect()
        // Truncates rather than rounds, so 0.999 shows 99%.
        val text = (progress * 100).toInt().toString() + "%"
        textPaint.getTextBounds(text, 0, text.length, bound)
        // Centre alignment handles x; adding half the bounds height to the mid height roughly
        // centres the glyphs vertically.
        canvas.drawText(text, measuredWidth.toFloat() / 2, height.toFloat() / 2 + bound.height() / 2f, textPaint)
    }

    fun drawRing(canvas: Canvas) {
        // Insetting by the full stroke width keeps the centred stroke inside the view.
        var r = RectF(ringPaint.strokeWidth, ringPaint.strokeWidth,
                measuredWidth - ringPaint.strokeWidth, measuredHeight - ringPaint.strokeWidth)
        // The sweep starts at 3 o'clock and runs clockwise; progress 0.25 draws a quarter ring.
        canvas.drawArc(r, 0F, progress * 360, false, ringPaint)
    }

    /**
     * Takes dp values and marks the sizes as set, so onDraw stops applying its defaults; it takes
     * effect on the next draw.
     */
    fun setSizes(text: Float, ring: Float) {
        ringPaint.strokeWidth = DisplayUtils.convertDp2Pixel(ring, context)
        textPaint.textSize = DisplayUtils.convertDp2Pixel(text, context)
        sizeSet = true
    }

    fun setProgress(mProgress: Float) {
        var mProgress = mProgress
        if (mProgress < 0) mProgress = 0f else if (mProgress > 1) mProgress = 1f
        progress = mProgress
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (!sizeSet) {
            ringPaint.strokeWidth = DisplayUtils.convertDp2Pixel(5F, context)
            textPaint.textSize = DisplayUtils.convertDp2Pixel(28F, context)
        }
        if (canvas == null) return
        drawRing(canvas)
        drawPercentText(canvas)
    }
}
