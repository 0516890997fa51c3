/*
 * Draws one grey dashed line from the top-left to the bottom-right corner of the view, so a view
 * with zero height shows a horizontal line.
 */
package com.valmelio.resourcelib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.valmelio.resourcelib.R

class DashedLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var paint = Paint()

    init {
        paint.color = ContextCompat.getColor(context, R.color.color_A6A6A6)
        paint.style = Paint.Style.STROKE
        // The dashes are 18 px on and 10 px off, drawn with the paint's default hairline width.
        paint.pathEffect = DashPathEffect(floatArrayOf(18f, 10f), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawLine(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), paint)
    }
}
