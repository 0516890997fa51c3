/*
 * Draws a pill-shaped upload progress bar. onDraw first strokes a grey 1dp rounded outline, then
 * fills a white rounded rectangle inside it whose right edge follows currentProgress. Both shapes
 * are rebuilt from measuredWidth and measuredHeight on every draw. updateProgress is the only
 * writer of the progress, and it decides when to call invalidate.
 */
package com.elrevex.oldprojectmodule.view.dynamic.publicprivate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * 上传进度ProgressBar
 */
class WhiteUploadProgressView
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val outRoundRectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var currentProgress = 0F

    // Half the 1dp stroke width. A stroke is centered on its path, so insetting the outline by
    // this keeps it fully inside the view bounds.
    private var outRectFWidth = 0F
    // Gap between the outline and the fill, added on top of outRectFWidth on every side.
    private var padding = 0f

    init {
        outRoundRectPaint.color = ContextCompat.getColor(BaseApplication.instance, R.color.color_999999)
        outRoundRectPaint.style = Paint.Style.STROKE
        outRoundRectPaint.strokeWidth =
                DisplayUtils.convertDp2Pixel(1f, BaseApplication.instance).toFloat()
        progressPaint.color = ContextCompat.getColor(BaseApplication.instance, R.color.white)
        progressPaint.style = Paint.Style.FILL
        outRectFWidth = DisplayUtils.convertDp2Pixel(0.5f, BaseApplication.instance).toFloat()
        padding = DisplayUtils.convertDp2Pixel(1f, BaseApplication.instance).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawOutRect(canvas)
        drawProgressRectF(canvas)
    }


    private fun drawOutRect(canvas: Canvas?) {
        val rect =
                RectF(
                        outRectFWidth,
                        outRectFWidth,
                        measuredWidth - outRectFWidth,
                        measuredHeight.toFloat() - outRectFWidth
                )
        canvas?.drawRoundRect(
                rect,
                measuredWidth.toFloat() / 2,
                measuredWidth.toFloat() / 2,
                outRoundRectPaint
        )
    }

    // currentProgress is a fraction from 0 to 1 that scales the fill width between the insets. For
    // example, a 200px width with 1.5px of inset on each side at 0.5 gives a right edge of 100px.
    private fun drawProgressRectF(canvas: Canvas?) {
        val rect =
                RectF(
                        padding + outRectFWidth,
                        padding + outRectFWidth,
                        padding + outRectFWidth +
                                (measuredWidth - 2 * (padding + outRectFWidth)) * currentProgress,
                        measuredHeight - padding - outRectFWidth
                )
        canvas?.drawRoundRect(
                rect,
                measuredWidth.toFloat() / 2,
                measuredWidth.toFloat() / 2,
                progressPaint
        )
    }

    // A lower value is applied at once, so the bar can shrink or reset. A rise of less than 0.01
    // is dropped unless the value is exactly 1, which limits redraws. Starting from 0.50, a value
    // of 0.505 is ignored and 0.51 redraws. A value of 1 always redraws, so the bar ends full.
    fun updateProgress(progress: Float) {
        if (progress < currentProgress) {
            currentProgress = progress
            invalidate()
            return
        }
        //最小进度刷新频率
        if (progress - currentProgress < 0.01F && progress != 1f) {
            return
        }

        currentProgress = progress
        invalidate()
    }
    // Returns the last accepted value, which can trail the latest argument by less than 0.01.
    fun currentProgress() = currentProgress
}
