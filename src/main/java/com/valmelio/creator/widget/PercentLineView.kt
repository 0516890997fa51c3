/*
 * Draws a horizontal line at mid height with a rounded percentage label just past its end. Each
 * onDraw reapplies paint settings and measures "100%" to reserve room for the widest label; the
 * line and the label then share one available length.
 */
package com.valmelio.creator.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import java.math.BigDecimal
import com.valmelio.resourcelib.utils.DisplayUtils

class PercentLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Expected between 0 and 1; setting it does not redraw, so callers must invalidate afterwards.
     */
    var percent = 0f
    var percentWidth = 0f
    var percentHeight = 0f
    private var linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private var lineStrokeWidth: Float = DisplayUtils.convertDp2Pixel(5f, context)
    private var textSizePx = DisplayUtils.convertDp2Pixel(11f, context)
    private var color = Color.RED
    private var textMargin = DisplayUtils.convertDp2Pixel(7f, context)

    private val textBounds = Rect()

    init {
        linePaint.apply {
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        linePaint.color = color
        textPaint.color = color
        linePaint.strokeWidth = lineStrokeWidth
        textPaint.textSize = textSizePx
        textPaint.getTextBounds("100%",0,4, textBounds)
        percentWidth = textBounds.width().toFloat()
        percentHeight = textBounds.height().toFloat()
        drawLine(canvas)
        drawPercentText(canvas)
    }

    private fun drawLine(canvas: Canvas?) {
        // Available length is width minus label room, stroke and margin: width 200, label 30,
        // stroke 5, margin 7 give 158, so percent 0.5 ends the line at 81.5.
        canvas?.drawLine(
            lineStrokeWidth / 2,
            measuredHeight / 2f,
            (measuredWidth - percentWidth - lineStrokeWidth - textMargin)
                    * percent + lineStrokeWidth / 2,
            measuredHeight / 2f,
            linePaint
        )
    }

    private fun drawPercentText(canvas: Canvas?) {
        canvas?.drawText(
            BigDecimal((percent * 100).toString()).setScale(0,BigDecimal.ROUND_HALF_UP).toPlainString() + "%",
            lineStrokeWidth + textMargin + (measuredWidth - percentWidth - lineStrokeWidth - textMargin)
                    * percent ,
            measuredHeight / 2f + percentHeight / 2,
            textPaint
        )
    }
}
