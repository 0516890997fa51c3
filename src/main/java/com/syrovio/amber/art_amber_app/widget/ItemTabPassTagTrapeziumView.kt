/*
 * Draws a gradient tag whose two left corners are cut off diagonally. onDraw clips the canvas to a
 * six-sided outline, lets the base View draw, then paints a bitmap rendered from a gradient
 * drawable over the whole view. onSizeChanged drops the cached outline, bitmap and rect, so the
 * next draw rebuilds them at the new size.
 */
package com.syrovio.amber.art_amber_app.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.DisplayUtils

class ItemTabPassTagTrapeziumView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    private var path : Path ?= null
    /**
     * Length of each diagonal cut, 5dp in pixels, applied both along the top or bottom edge and
     * along the left edge.
     */
    private var radius = DisplayUtils.convertDp2Pixel(5f, BaseApplication.instance)
    private var bitmap: Bitmap? = null
    private var mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mRect: Rect? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        path = null
        bitmap = null
        mRect = null
    }

    override fun onDraw(canvas: Canvas) {
        // Path, bitmap and rect are built on the first draw from the measured size and reused
        // until the size changes.
        if (path == null) {
            // Traced for width 100, height 30, radius 10: (10,0), (100,0), (100,30), (10,30),
            // (0,20), (0,10), back to (10,0).
            path = Path().apply {
                moveTo(radius, 0f)
            }
            path?.lineTo(measuredWidth.toFloat(), 0f)
            path?.lineTo(measuredWidth.toFloat(), measuredHeight.toFloat())
            path?.lineTo(radius, measuredHeight.toFloat())
            path?.lineTo(0f, measuredHeight - radius)
            path?.lineTo(0f, radius)
            path?.lineTo(radius, 0f)
        }
        // Clipping before super.onDraw confines both the view's own background and the bitmap to
        // the cut outline.
        canvas.clipPath(path!!)

        super.onDraw(canvas)
        if (bitmap == null) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.bg_gradient_eeb455_f8db8e)
            drawable?.let { bitmap = drawableToBitmap(it) }
        }
        if (mRect == null) mRect = Rect(0, 0, measuredWidth, measuredHeight)
        canvas.drawBitmap(bitmap!!,mRect,mRect!!,mPaint)

    }

    /**
     * Renders the drawable once at the measured size; createBitmap rejects a zero width or height,
     * so this needs a laid-out view.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        val width = measuredWidth
        val height = measuredHeight
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0,0,width,height)
        drawable.draw(canvas)
        return bitmap
    }
}
