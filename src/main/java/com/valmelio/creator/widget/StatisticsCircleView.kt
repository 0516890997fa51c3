/*
 * Draws a ring of coloured arcs and, optionally, a text centred inside it. With no segments
 * nothing is drawn, the text included. The arcs go onto a canvas turned half a turn, which is
 * restored before the text so the text stays upright.
 */
package com.valmelio.creator.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.elrevex.resourcelib.R
import kotlin.Triple
import com.valmelio.resourcelib.utils.DisplayUtils

class StatisticsCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val arcPaint = Paint()
    private val strokeWidth = DisplayUtils.convertDp2Pixel(12f, context)
    /**
     * Built once, on the first draw that has segments, from the size at that moment; the
     * full-stroke inset leaves half a stroke of margin, since the stroke is centred on the oval.
     */
    private var arcBounds: RectF? = null
    /**
     * first is the start angle, second the sweep, third the colour, in degrees as drawArc takes
     * them.
     */
    private var segments = ArrayList<Triple<Float, Float, Int>>()

    private var textPaint = TextPaint()
    private var centerText = ""
    private var textWidth: Int = 0
    private var textHeight: Int = 0

    init {
        arcPaint.apply {
            isAntiAlias = true
            strokeWidth = this@StatisticsCircleView.strokeWidth
            style = Paint.Style.STROKE
        }

        textPaint.apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.color_999999)
            textSize = DisplayUtils.convertDp2Pixel(12f, context)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (segments.size < 1) return
        if (arcBounds == null) {
            arcBounds = RectF(
                strokeWidth, strokeWidth,
                measuredWidth - strokeWidth, measuredHeight - strokeWidth
            )
        }
        arcBounds?.let {
            canvas?.save()
            // Together with the translate, this maps (x, y) to (width − x, height − y). That is
            // a half-turn about the centre, so 0° points left.
            canvas?.rotate(180f)
            canvas?.translate(-measuredWidth.toFloat(), -measuredHeight.toFloat())
            // Angles still run clockwise after the half-turn, so start 0 with sweep 90 runs from
            // the left edge to the top.
            for (itu in segments) {
                arcPaint.color = itu.third
                canvas?.drawArc(
                    it, itu.first, itu.second,
                    false, arcPaint
                )
            }
            canvas?.restore()
        }

        //draw center text
        if (TextUtils.isEmpty(centerText)) return
        // textWidth and textHeight must measure centerText for it to be centred.
        canvas?.drawText(
            centerText, measuredWidth / 2f - textWidth / 2f,
            measuredHeight / 2f + textHeight / 2f,
            textPaint
        )
    }
}
