/*
 * Shades the view with half-transparent black from the bottom edge up to a fraction of the height
 * given by progress; each change to progress invalidates the view so the shading follows.
 */
package com.valmelio.creator.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.elrevex.resourcelib.R

class UploadProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var progressRect: RectF? = null
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.apply {
            color = ContextCompat.getColor(context, R.color.black)
            // Alpha 128 of 255 leaves the content underneath about half visible.
            alpha = 128
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // With height 100 and progress 0.3 this is 70, so the lower 30 pixels are shaded; progress
        // 1 shades the whole height.
        val top = measuredHeight * (1 - progress)
        progressRect = RectF(0f, measuredHeight.toFloat(), measuredWidth.toFloat(), top)
        canvas?.drawRect(progressRect!!, paint)
    }
}
