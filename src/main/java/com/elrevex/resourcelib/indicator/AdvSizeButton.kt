/*
 * Animates the button's layout size between zero and a full size of 140 by 36 dp. show sets the
 * flag and plays a 200 ms linear scale from 0 to 1 through the shared AnimatorSet, cancelling any
 * running collapse. hide plays the reverse scale on its own animator and cancels the set. Both
 * update paths multiply the full size by the animated fraction and write the result into the
 * layout params. The full size is filled in by a posted task, so before that task runs every frame
 * writes a size of zero.
 */
package com.elrevex.resourcelib.indicator

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatButton
import com.valmelio.resourcelib.utils.DisplayUtils

class AdvSizeButton(context: Context, attributeSet: AttributeSet?) :
    AppCompatButton(context, attributeSet) {

    /**
     * Full width in pixels, set by initSizes; it stays 0 until the posted task runs.
     */
    var commonWidth = 0
    var commonHeight = 0

    val mAnimatorSet = AnimatorSet()
    /**
     * True from show until the next hide; hide returns at once when it is false, so a repeated
     * hide starts no second collapse.
     */
    var showBig = false
    /**
     * Keeps the last collapse animator so that show can cancel it before expanding.
     */
    private var mCollapseAnimator: ValueAnimator? = null

    init {
        // Full size is resolved on the next frame
        post {
            initSizes(context)
        }
    }

    private fun initSizes(context: Context) {
        commonWidth = DisplayUtils.convertDp2Pixel(140f, context).toInt()
        commonHeight = DisplayUtils.convertDp2Pixel(36f, context).toInt()
    }

    private fun updateSizeExpand(animation: ValueAnimator) {
        // Example: at fraction 0.5 with commonWidth 420 the width becomes 210, and toInt truncates
        // any fractional pixel.
        layoutParams.width = (commonWidth * (animation.animatedValue as Float)).toInt()
        layoutParams.height = (commonHeight * (animation.animatedValue as Float)).toInt()
        requestLayout()
    }

    private fun updateSizeCollapse(animation: ValueAnimator) {
        layoutParams.width = (commonWidth * (animation.animatedValue as Float)).toInt()
        layoutParams.height = (commonHeight * (animation.animatedValue as Float)).toInt()
        requestLayout()
    }

    fun show() {
        this.showBig = true
        this.visibility = VISIBLE
        val valueAnimator = ValueAnimator()
        valueAnimator.setFloatValues(0.0f, 1.0f)
        valueAnimator.duration = 200L
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener {
            updateSizeExpand(it)
        }
        // Stops a collapse that is still running, so its listener cannot keep shrinking the button
        // during the expand.
        mCollapseAnimator?.cancel()
        mAnimatorSet.playTogether(valueAnimator)
        mAnimatorSet.start()
    }

    fun hide() {
        if (showBig) {
            showBig = false
        } else {
            return
        }
        val valueAnimator = ValueAnimator()
        valueAnimator.setFloatValues(1f, 0f)
        valueAnimator.duration = 200L
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener {
            updateSizeCollapse(it)
        }
        // Cancels a running expand so the two animations do not both write the layout params.
        mAnimatorSet.cancel()
        mCollapseAnimator = valueAnimator
        valueAnimator.start()
    }
}
