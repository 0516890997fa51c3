/*
 * Fades a plain view in or out by animating its alpha between 1 and 0 over 250 ms with
 * deceleration. Each call builds its own AnimatorSet, so nothing is shared between calls and a
 * running fade is not stopped by a later one.
 */
package com.elrevex.brandmodule.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    fun fadeOut() {
        val animatorSet = AnimatorSet()
        val valueAnimator = ValueAnimator()
        valueAnimator.setFloatValues(1f, 0f)
        valueAnimator.duration = 250
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.addUpdateListener {
            alpha = it.animatedValue as Float
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

            // Setting GONE once alpha reaches 0 takes the view out of layout and touch handling.
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
            }
        })
        animatorSet.play(valueAnimator)
        animatorSet.start()
    }

    fun fadeIn() {
        val animatorSet = AnimatorSet()
        // Made visible before the animation starts, because a GONE view would not draw the rising
        // alpha. The first frame then sets alpha to 0.
        visibility = View.VISIBLE
        val valueAnimator = ValueAnimator()
        valueAnimator.setFloatValues(0f, 1f)
        valueAnimator.duration = 250
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.addUpdateListener {
            alpha = it.animatedValue as Float
        }
        animatorSet.play(valueAnimator)
        animatorSet.start()
    }
}
