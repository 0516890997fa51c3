/*
 * Draws a pill-shaped upload indicator: a grey 1dp outline and, inside it, a white fill whose
 * width grows with progress. setProgress stores the fraction and invalidates. onDraw then paints
 * the border followed by the fill, both from the measured size, so the fill rectangle is worked
 * out fresh on every draw. Colors and sizes come from the application instance rather than from
 * the view's own context.
 */
package com.elrevex.creator.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.elrevex.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import androidx.core.content.ContextCompat
import com.valmelio.resourcelib.utils.DisplayUtils

class WhiteUploadProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var progress = 0f
    private var strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var strokeInset: Float = 0f
    private var padding: Float = 0f

    init {
        strokePaint.color = ContextCompat.getColor(BaseApplication.instance, R.color.color_999999)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = DisplayUtils.convertDp2Pixel(1f, BaseApplication.instance)

        fillPaint.color = ContextCompat.getColor(BaseApplication.instance, R.color.white)
        fillPaint.style = Paint.Style.FILL

        // Insetting the border by half the 1dp stroke width keeps the whole stroke, which is
        // centered on its path, inside the view bounds.
        strokeInset = DisplayUtils.convertDp2Pixel(0.5f, BaseApplication.instance)
        padding = DisplayUtils.convertDp2Pixel(1f, BaseApplication.instance)
    }


    fun drawBorder(canvas: Canvas?) {
        val rectF = RectF(
            strokeInset,
            strokeInset,
            measuredWidth - strokeInset,
            measuredHeight - strokeInset
        )
        canvas?.drawRoundRect(
            rectF,
            measuredWidth / 2f,
            measuredWidth / 2f,
            strokePaint
        )
    }

    /**
     * The fill width between the insets scales with progress. For example, a 200px width with 3px
     * padding and a 1.5px inset at 0.5 gives a right edge of 4.5 + 191 * 0.5 = 100.
     */
    fun drawProgress(canvas: Canvas?) {
        val rectF = RectF(
            padding + strokeInset,
            padding + strokeInset,
            padding + strokeInset + (measuredWidth - 2 * (padding + strokeInset)) * progress,
            (measuredHeight - padding - strokeInset)
        )
        canvas?.drawRoundRect(
            rectF,
            measuredWidth / 2f,
            measuredWidth / 2f,
            fillPaint
        )
    }

    /**
     * 设置进度
     */
    fun setProgress(progress: Float) {
        // Decreases always apply. Increases under 0.01 are dropped unless the target is exactly 1.
        // Because dropped values are not stored, going from 0.50 to 0.505 is skipped, while a
        // following 0.512 is drawn.
        if (progress < this.progress) {
            this.progress = progress
            invalidate()
            return
        }
        if (progress - this.progress < 0.01f) {
            if (progress != 1f)
                return
        }
        this.progress = progress
        invalidate()
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawBorder(canvas)
        drawProgress(canvas)
    }
}
