/*
 * A ConstraintLayout that can show itself and its children in greyscale. Setting isGray changes
 * the shared paint's saturation filter and redraws the view. Both draw and dispatchDraw render
 * into an offscreen layer that is blended through that paint, so the filter covers the whole
 * subtree.
 */
package com.valmelio.resourcelib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class GrayConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val mPaint: Paint = Paint()

    var isGray: Boolean = false
        set(value) {
            field = value
            mPaint.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply {
                setSaturation(if (value) 0f else 1f)
            })
            invalidate()
        }

    init {
        mPaint.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(1f) })
    }

    override fun draw(canvas: Canvas) {
        canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG)
        super.draw(canvas)
        // restore blends the layer through mPaint, so each saveLayer must stay paired with it.
        canvas.restore()
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        canvas.restore()
    }
}
