/*
 * Draws the constraint layout and its children through an offscreen layer whose paint carries a
 * saturation color filter. setGray(true) renders everything in grayscale, and setGray(false)
 * restores normal color.
 */
package com.elrevex.resourcelib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class GrayConstraintLayout : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    private val paint = Paint()

    /**
     * A saturation of 1 leaves colors unchanged, so the view starts in color.
     */
    init {
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(1f)
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
    }

    override fun dispatchDraw(canvas: android.graphics.Canvas) {
        // Content drawn inside the layer is composited through the paint's filter when restore
        // runs.
        canvas.saveLayer(null, paint, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun draw(canvas: android.graphics.Canvas) {
        canvas.saveLayer(null, paint, Canvas.ALL_SAVE_FLAG)
        super.draw(canvas)
        canvas.restore()
    }

    fun setGray(gray: Boolean) {
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(if (gray) 0f else 1f)
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        invalidate() // 必须重绘
    }



}
