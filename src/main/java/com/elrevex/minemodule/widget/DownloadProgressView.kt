/*
 * Draws a thin horizontal progress bar as two round-capped lines across the view's vertical
 * middle. A light track runs the full width minus an inset at each end. A progress line starts at
 * the left inset and ends at a point proportional to a 0..1 fraction. Callers drive the view only
 * through setProgress, which clamps the fraction, picks the active or inactive color and
 * invalidates the view so onDraw repaints.
 */
package com.elrevex.minemodule.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.elrevex.resourcelib.R

import com.valmelio.resourcelib.utils.DisplayUtils

class DownloadProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(
    context, attrs, defStyleAttr
) {
    private var progress = 0f

    private var trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Pixel gap kept at both ends of both lines. At 3dp it is larger than the 1dp a round cap
     * reaches past a 2dp-wide line's endpoint.
     */
    private var inset = 0f

    init {
        inset = DisplayUtils.convertDp2Pixel(3f, context)
        trackPaint.apply {
            strokeWidth = DisplayUtils.convertDp2Pixel(2f, context)
            strokeCap = Paint.Cap.ROUND
            color = ContextCompat.getColor(context, R.color.color_D8D8D8)
        }
        progressPaint.apply {
            strokeWidth = DisplayUtils.convertDp2Pixel(2f, context)
            strokeCap = Paint.Cap.ROUND
            color = ContextCompat.getColor(context, R.color.color_FF9328)
        }
    }

    /**
     * The chosen color stays on progressPaint until the next setProgress call.
     */
    private fun setStatus(isProgress: Boolean) {
        progressPaint.color =
            ContextCompat.getColor(context, if (isProgress) R.color.color_FF9328 else R.color.color_999999)
    }

    private fun drawTrack(canvas: Canvas?) {
        canvas?.let {
            it.drawLine(
                inset,
                measuredHeight / 2f,
                measuredWidth - inset,
                measuredHeight / 2f,
                trackPaint
            )
        }
    }

    private fun drawProgress(canvas: Canvas?) {
        canvas?.let {
            // Example: width 300px, inset 9px, progress 0.5 gives endX = 9 + 282 × 0.5 = 150. At
            // progress 0 the line has zero length, and the round caps still paint a small dot at
            // the left inset.
            val endX = inset + (measuredWidth - 2 * inset) * progress
            it.drawLine(inset, measuredHeight / 2f, endX, measuredHeight / 2f, progressPaint)
        }
    }

    fun setProgress(progress: Float, isProgress: Boolean) {
        // Clamps to the track: -0.2 becomes 0 and 1.5 becomes 1.
        if (progress < 0) {
            this.progress = 0f
        } else if (progress > 1f) {
            this.progress = 1f
        } else {
            this.progress = progress
        }
        setStatus(isProgress)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The track is drawn first so the progress line paints over it.
        drawTrack(canvas)
        drawProgress(canvas)
    }
}
