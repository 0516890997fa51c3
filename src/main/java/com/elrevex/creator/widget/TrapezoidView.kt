/*
 * Fills a white shape on the view: a rectangle with its top-right corner cut at 45 degrees, so the
 * top edge is shorter than the bottom by the view's height.
 */
package com.elrevex.creator.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class TrapezoidView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)



    init {
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
    }



    fun drawTrapezoid(canvas: Canvas) {
        val path = Path()

        path.moveTo(0f, 0f) // 起始点
        // The top edge ends one height short of the right side, so a 200 by 50 view ends its top
        // edge at x 150 while the bottom edge reaches 200. If the height is larger than the width,
        // this x value is negative.
        path.lineTo(measuredWidth - measuredHeight + 0f, 0f) // 上边界的长度
        path.lineTo(measuredWidth * 1f, measuredHeight * 1f) // 斜边的长度和斜角度
        path.lineTo(0f, measuredHeight * 1f) // 下边界的长度
        path.lineTo(0f, 0f) // 左边界的长度

        canvas.drawPath(path, paint)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            drawTrapezoid(it)

        }
    }
}
