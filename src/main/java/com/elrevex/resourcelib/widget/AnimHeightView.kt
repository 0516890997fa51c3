/*
 * Animates its own layout height over 200 ms with a linear interpolator, either growing from 1
 * pixel to a target or shrinking from that target back to 1. The target is one of two heights
 * computed once in the constructor from 160 and 170 dp, chosen by the isSmall flag. Each frame
 * writes the truncated value into layoutParams and reassigns them so the view lays out again.
 */
package com.elrevex.resourcelib.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 *
 * 高度伸缩动画布局
 */
class AnimHeightView : ConstraintLayout {

    private var animatorSet = AnimatorSet()
    private var minHeight = 0f     //最小高度
    private var maxHeight = 0f    //最大高度

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        minHeight = DisplayUtils.convertDp2Pixel(160f, context)
        maxHeight = DisplayUtils.convertDp2Pixel(170f, context)
    }

    fun animateExpand(isSmall: Boolean) {
        val valAnim = ValueAnimator()
        valAnim.setFloatValues(1f, if (isSmall) minHeight else maxHeight)
        valAnim.duration = 200
        valAnim.interpolator = LinearInterpolator()
        valAnim.addUpdateListener { animation: ValueAnimator ->
            applyHeightFromExpand(
                this, animation
            )
        }
        // The previous set is cancelled before it is replaced, so only one animator writes the
        // height. A collapse started mid-expand therefore takes over instead of fighting it.
        animatorSet.cancel()
        animatorSet = AnimatorSet()
        animatorSet.playTogether(valAnim)
        animatorSet.start()
    }


    private fun applyHeightFromExpand(v: AnimHeightView, animation: ValueAnimator) {
        val layoutParams = v.layoutParams
        // layoutParams must exist, meaning the view must have a parent, or this throws. Fractional
        // pixels are dropped, so 159.7 becomes 159.
        layoutParams.height = (animation.animatedValue as Float).toInt()
        v.layoutParams = layoutParams
    }


    fun animateCollapse(isSmall: Boolean) {
        val valAnim = ValueAnimator()
        valAnim.setFloatValues(if (isSmall) minHeight else maxHeight, 1f)
        valAnim.duration = 200
        valAnim.interpolator = LinearInterpolator()
        valAnim.addUpdateListener { animation: ValueAnimator ->
            applyHeightFromCollapse(
                this, animation
            )
        }
        animatorSet.cancel()
        animatorSet = AnimatorSet()
        animatorSet.playTogether(valAnim)
        animatorSet.start()
    }

    private fun applyHeightFromCollapse(v: AnimHeightView, animation: ValueAnimator) {
        val layoutParams = v.layoutParams
        layoutParams.height = (animation.animatedValue as Float).toInt()
        v.layoutParams = layoutParams
    }

}
