/*
 * Slides a horizontal strip's content in or out by animating its left padding over 250 ms, and
 * blocks touch scrolling while currentIsHide is true. show and hide each replace the single shared
 * mAnimatorSet, so pause and resume act on whichever slide was started last.
 */
package com.elrevex.brandmodule.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.HorizontalScrollView
import com.valmelio.resourcelib.utils.DisplayUtils

class MyHorizontalScrollView(context: Context, attrs: AttributeSet?) :
    HorizontalScrollView(context, attrs) {
    var mAnimatorSet = AnimatorSet()
        private set
    /**
     * Starts true, so touches are ignored until hide() runs; show() sets it back to true.
     */
    var currentIsHide = true
    var currentWidth: Float = DisplayUtils.getScreenWidth(context) * 1.0F

    fun show() {
        currentIsHide = true
        val valueAnimator = ValueAnimator()
        valueAnimator.setFloatValues(0f, currentWidth)
        valueAnimator.duration = 250
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.addUpdateListener {
            // The animated value goes through convertDp2Pixel before becoming the left padding, so
            // 0f always gives zero padding.
            setPadding(DisplayUtils.convertDp2Pixel(it.animatedValue as Float, context).toInt(), 0, 0, 0)
        }
        // Cancelling the previous set first stops an earlier slide from writing padding alongside
        // this one.
        mAnimatorSet.cancel()
        mAnimatorSet = AnimatorSet()
        mAnimatorSet.playTogether(valueAnimator)
        mAnimatorSet.start()
    }

    fun hide() {
        currentIsHide = false
        val valueAnimator = ValueAnimator()
        valueAnimator.setFloatValues(currentWidth, 0f)
        valueAnimator.duration = 250
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.addUpdateListener {
            setPadding(DisplayUtils.convertDp2Pixel(it.animatedValue as Float, context).toInt(), 0, 0, 0)
        }
        mAnimatorSet.cancel()
        mAnimatorSet = AnimatorSet()
        mAnimatorSet.playTogether(valueAnimator)
        mAnimatorSet.start()
    }

    /** Holds the show/hide slide where it is (while a popup covers the strip); resume() carries it on. */
    fun pause() = mAnimatorSet.pause()

    fun resume() = mAnimatorSet.resume()

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (currentIsHide) false else super.onTouchEvent(ev)
    }
}
