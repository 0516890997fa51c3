/*
 * A card layout that turns about its vertical centre line in endless 90° steps. Each step is a
 * 3-second linear Rotate3dAnimation. When a step ends, the next one is started from
 * onAnimationEnd, so the chain runs until releaseAnim is set. The view registers with the hosting
 * activity's lifecycle, which stops the chain on destroy.
 */
package com.syrovio.amber.art_amber_app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.valmelio.resourcelib.utils.Rotate3dAnimation

class RotationCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), LifecycleObserver, Animation.AnimationListener {
    /**
     * When true, the end callback stops chaining further steps.
     */
    private var releaseAnim = false
    private var rotateNum = 0f
    private var onRotationListener: ((rotateNum: Float) -> Unit)? = null
    private var cardImg: Pair<String, String>? = null

    /**
     * Only an AppCompatActivity context is observed; any other context never gets the destroy
     * hook.
     */
    init {
        (context as? AppCompatActivity)?.lifecycle?.addObserver(this)
    }

    private fun startAnim() {
        val centerX = measuredWidth / 2f
        val centerY = measuredHeight / 2f
        val rotation =
            Rotate3dAnimation(context, rotateNum, rotateNum + 90f, centerX, centerY, 0f, true)
        // Keeps the card at its end angle until the next step begins.
        rotation.fillAfter = true
        rotation.duration = 3000
        rotation.interpolator = LinearInterpolator()
        rotation.setAnimationListener(this)
        startAnimation(rotation)
        setLayoutAnimationListener(this)
    }


    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (releaseAnim) return
        // Angle sequence traced: 0→90→180→270→360, then 450 exceeds 360 and wraps to 90, so later
        // cycles never pass through 0.
        rotateNum += 90f
        if (rotateNum > 360f) rotateNum = 90f
        // At 90 the whole view is mirrored with rotationY 180, and at 270 it is put back to 0.
        when (rotateNum) {
            90f -> {
                setRotationY(180f)
                resetCardImg(true)
            }
            270f -> {
                setRotationY(0f)
                resetCardImg(false)
            }
            else -> {}
        }
        // The listener receives the new angle after every completed step.
        onRotationListener?.invoke(rotateNum)
        startAnim()
    }

    override fun onAnimationStart(animation: Animation?) {
    }

    fun registerOnRotateListener(onRotationListener: ((rotateNum: Float) -> Unit)?) {
        this.onRotationListener = onRotationListener
    }

    fun reset() {
        // The flag is set before clearAnimation, so an end callback arriving afterwards cannot
        // restart the chain.
        releaseAnim = true
        rotateNum = 0f
        setRotationY(0f)
        clearAnimation()
        resetCardImg(false)
    }

    fun replayAnim() {
        // The flag must be cleared, or the chain stops after one step. Rotation resumes from the
        // current rotateNum.
        releaseAnim = false
        startAnim()
    }

    private fun resetCardImg(isEnd: Boolean) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        releaseAnim = true
        clearAnimation()
    }

}
