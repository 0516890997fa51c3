/*
 * A ConstraintLayout whose height can be set at once or animated, with its alpha following the
 * height. applyHeight writes the height into the existing layout params and sets alpha to height
 * divided by 180 dp in pixels. setPullHeight calls it directly, while animateHeight drives it from
 * a 120 ms linear animation. Starting a new animation cancels the one before it.
 */
package com.elrevex.artistmodule.widget.scroll

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.DisplayUtils

class PullTopLayout(context: Context, attrs: AttributeSet? ): ConstraintLayout(context, attrs){
    protected var animatorSet: AnimatorSet
    private var maxHeight = 0f
    private var screenHeight = 0
    init {
        animatorSet = AnimatorSet()
        screenHeight =  DisplayUtils.getScreenHeight(BaseApplication.getInstance())
        maxHeight = DisplayUtils.convertDp2Pixel(180f, BaseApplication.getInstance()).toFloat()
    }

    companion object{
        private fun updateHeightFromAnimation(anchorPlayActivity: PullTopLayout, animation: ValueAnimator) {
            anchorPlayActivity.applyHeight(animation.animatedValue as Int)
        }
    }

    fun animateHeight(newHeight:Int){
        val animator = ValueAnimator()
        // The animation starts from the measured height, so before the first measure pass it
        // starts from 0.
        animator.setIntValues(measuredHeight, newHeight)
        animator.duration = 120
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { valueAnimator -> updateHeightFromAnimation(this, valueAnimator) }
        animator.addListener(NoOpAnimatorListener())
        animatorSet.cancel()
        animatorSet = AnimatorSet()
        animatorSet.playTogether(animator)
        animatorSet.start()
    }

    fun setPullHeight(newHeight:Int){
        applyHeight(newHeight)
    }


    fun applyHeight(newHeight: Int){
        // Throws if the view has no layout params yet or they are not ConstraintLayout params, so
        // the parent must be a ConstraintLayout.
        var layoutParams = getLayoutParams() as LayoutParams
        layoutParams.height = newHeight
        setLayoutParams(layoutParams)
        // A height of half of maxHeight gives alpha 0.5, and a height of 0 makes the layout fully
        // transparent.
        setAlpha(newHeight * 1.0f / maxHeight)
    }
}
