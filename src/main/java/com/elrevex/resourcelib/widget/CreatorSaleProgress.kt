/*
 * Draws a horizontal progress bar: a translucent full-width track with a rounded gradient fill
 * over it. The fill's width is the measured width times progress. setProgress clamps the value to
 * 0..1 and invalidates. onDraw lazily creates both rectangles, then resizes them and rebuilds the
 * gradient on every draw, so a width change is picked up without extra calls.
 */
package com.elrevex.resourcelib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.valmelio.resourcelib.utils.DisplayUtils

class CreatorSaleProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var cornerRadius = 0f
    private var progress = 0f
    private var progressRect: RectF? = null
    private var trackRect: RectF? = null

    init {
        // 6dp is the bar height, and the corners use half of it.
        cornerRadius = DisplayUtils.convertDp2Pixel(6f, context)
        trackPaint.color = Color.parseColor("#660D0D0D")
        // measuredWidth is still 0 here; onDraw replaces this shader before the fill is drawn.
        progressPaint.shader = LinearGradient(0f, 0f, measuredWidth * progress, 0f, Color.parseColor("#F8DB8E"), Color.parseColor("#EEB455"), Shader.TileMode.MIRROR)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (trackRect == null) {
            // Created once; its width follows the measured width on every draw.
            trackRect = RectF(0f, 0f, measuredWidth.toFloat(), cornerRadius)
        }
        trackRect?.right = measuredWidth.toFloat()
        trackRect?.let {
            canvas?.drawRoundRect(it, cornerRadius / 2, cornerRadius / 2, trackPaint)
        }
        if (progressRect == null) {
            progressRect = RectF(0f, 0f, measuredWidth * progress, cornerRadius)
        }
        // A 300px view at progress 0.4 fills 0 to 120px, and the gradient below stretches over
        // just that span.
        progressRect?.right = measuredWidth * progress
        progressPaint.shader = LinearGradient(0f, 0f, measuredWidth * progress, 0f, Color.parseColor("#F8DB8E"), Color.parseColor("#EEB455"), Shader.TileMode.MIRROR)
        progressRect?.let {
            canvas?.drawRoundRect(it, cornerRadius / 2, cornerRadius / 2, progressPaint)
        }
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        if (this.progress < 0) {
            this.progress = 0f
        }
        if (this.progress > 1) {
            this.progress = 1f
        }
        invalidate()
    }
}
