/*
 * Draws three dots in a row and enlarges one at a time as a looping ValueAnimator sweeps a phase
 * from 0 to 3. Each animator update redraws the drawable. start and stop drive the animator, so
 * the dots move only between those calls.
 */
package com.elrevex.chatmodule.widget.loading.style

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

/**
 * 三个依次跳动的圆点
 */
class ThreeBounce : Drawable(), Animatable {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
    private var phase = 0f
    private val animator = ValueAnimator.ofFloat(0f, 3f).apply {
        duration = 1200L
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // The radius fits three touching dots across the width and one dot in the height: bounds
        // of 120x30 give min(20, 15) = 15.
        val r = minOf(b.width() / 6f, b.height() / 2f)
        for (i in 0 until 3) {
            // The whole part of phase picks the large dot, so phase 1.7 enlarges the middle one;
            // the others draw at 60% radius.
            val scale = if (phase.toInt() == i) 1f else 0.6f
            canvas.drawCircle(b.left + r * (2 * i + 1), b.exactCenterY(), r * scale, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() = animator.start()

    override fun stop() = animator.cancel()

    override fun isRunning(): Boolean = animator.isRunning
}
