/*
 * Draws a horizontal progress bar as a rounded outline track with a gradient-filled rounded bar
 * inside it, whose right edge scales with a 0–1 progress value. setProgress stores the value and
 * requests a redraw only for meaningful changes, and onDraw paints the track first and then the
 * fill over it.
 */
package com.elrevex.creator.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.elrevex.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication

import com.valmelio.resourcelib.utils.DisplayUtils

class VideoUploadProgressView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
{
    /**
     * Created on the first draw from the measured width and cached, so it is not rebuilt if the
     * view is later resized.
     */
    private var progressGradient: LinearGradient? = null
    private var progressValue: Float = 0f
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var gradientColors: IntArray =
            intArrayOf(
                    ContextCompat.getColor(BaseApplication.instance, R.color.color_FFBC6F),
                    ContextCompat.getColor(BaseApplication.instance, R.color.color_FFA314)
            )
    /**
     * Half the 1 dp stroke width, so the outline stroke stays inside the view bounds.
     */
    private var trackInset: Float = 0f
    /**
     * An extra 1 dp gap between the outline and the fill.
     */
    private var progressInset: Float = 0f

    init
    {
        trackPaint.color = ContextCompat.getColor(BaseApplication.instance, R.color.color_FF9328)
        trackPaint.style = Paint.Style.STROKE
        trackPaint.strokeWidth = DisplayUtils.convertDp2Pixel(1f, BaseApplication.instance)
        progressPaint.style = Paint.Style.FILL
        trackInset = DisplayUtils.convertDp2Pixel(0.5f, BaseApplication.instance)
        progressInset = DisplayUtils.convertDp2Pixel(1f, BaseApplication.instance)
    }

    fun drawTrack(canvas: Canvas?)
    {
        val rect = RectF(
                trackInset,
                trackInset,
                measuredWidth - trackInset,
                measuredHeight - trackInset
        )
        // The radius is half the width, which exceeds half the height on a wide bar; the radii are
        // clamped to fit, so the ends come out fully round.
        canvas?.drawRoundRect(
                rect,
                measuredWidth / 2f,
                measuredWidth / 2f,
                trackPaint
        )
    }

    fun drawProgress(canvas: Canvas?)
    {
        if (progressGradient == null)
        {
            progressGradient = LinearGradient(
                    0f,
                    measuredHeight / 2f,
                    1f * measuredWidth,
                    measuredHeight / 2f,
                    gradientColors,
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
            )
            progressPaint.shader = progressGradient
        }
        // The right edge is the inset width scaled by progress, without the left inset added back.
        // At density 1, width 200 and progress 0.5 give right 99.25 with left 1.5, and a progress
        // small enough to put right below left yields an empty rect.
        val rect = RectF(
                progressInset + trackInset,
                progressInset + trackInset,
                (measuredWidth - progressInset - trackInset) * progressValue,
                measuredHeight - progressInset - trackInset
        )
        canvas?.drawRoundRect(
                rect,
                measuredWidth / 2f,
                measuredWidth / 2f,
                progressPaint
        )
    }

    fun setProgress(progressValue: Float)
    {
        // Decreases are always applied. Increases below 0.01 are skipped unless the new value is
        // exactly 1f, so 0.30 to 0.305 is ignored, 0.30 to 0.32 redraws, and 100% always draws.
        if (progressValue < this.progressValue)
        {
            this.progressValue = progressValue
            invalidate()
        } else if ((progressValue - this.progressValue < 0.01f) && progressValue != 1f)
        {
            return
        } else
        {
            this.progressValue = progressValue
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas)
    {
        super.onDraw(canvas)
        drawTrack(canvas)
        drawProgress(canvas)
    }

    /**
     * Returns the last value accepted by setProgress, not the last one passed in.
     */
    fun getProgress() = progressValue
}
