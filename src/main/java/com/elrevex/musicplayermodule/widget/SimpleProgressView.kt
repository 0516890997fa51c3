/*
 * Draws a thin horizontal progress bar as two round-capped lines across the view's vertical
 * middle, inset by a small horizontal margin. Callers pass a fraction to refreshProgress, which
 * clamps it and invalidates the view, and onDraw then paints the background line first and the
 * progress line over it.
 */
package com.elrevex.musicplayermodule.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.utils.DisplayUtils

class SimpleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
	/**
	 * Fraction of the bar to fill, kept within 0 to 1 by refreshProgress.
	 */
	private var currentDownloadProgress = 0F

	private var paddingHorizontal: Float = DisplayUtils.convertDp2Pixel(3F, context)
	private var bgLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		strokeWidth = DisplayUtils.convertDp2Pixel(2F, context)
		strokeCap = Paint.Cap.ROUND
		color = ContextCompat.getColor(context, R.color.color_E5_333333)
	}
	private var progressLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		strokeWidth = DisplayUtils.convertDp2Pixel(2F, context)
		strokeCap = Paint.Cap.ROUND
		color = ContextCompat.getColor(context, R.color.color_333333)
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		drawBgLine(canvas)
		drawProgressLine(canvas)
	}

	private fun drawBgLine(canvas: Canvas?) {
		canvas?.drawLine(
			paddingHorizontal,
			measuredHeight / 2F,
			measuredWidth - paddingHorizontal,
			measuredHeight / 2F,
			bgLinePaint
		)
	}

	private fun drawProgressLine(canvas: Canvas?) {
		// The end x is the inset plus the usable width times the fraction; for example, width
		// 206px, inset 3px and progress 0.5 give 3 + 200 × 0.5 = 103.
		canvas?.drawLine(
			paddingHorizontal,
			measuredHeight / 2F,
			paddingHorizontal + (measuredWidth - paddingHorizontal * 2) * currentDownloadProgress,
			measuredHeight / 2F,
			progressLinePaint
		)
	}

	public fun refreshProgress(progress: Float) {
		this.currentDownloadProgress =
			if (progress < 0.0f) {
				0.0f
			} else if (progress > 1.0f) {
				1.0f
			} else {
				progress
			}

		// Requests a redraw so onDraw picks up the new fraction.
		this.invalidate()
	}
}
