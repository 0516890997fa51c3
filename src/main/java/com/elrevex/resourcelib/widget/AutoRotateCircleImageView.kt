/*
 * Draws its image clipped to an oval and spins it with a linear 0 to 360 degree rotation, which
 * starts again at each end while the auto flag is set. startRotation either resumes a paused set
 * or fills and starts the set. stopRotation pauses it, and resetRotation cancels it and puts the
 * angle back to zero. When the context is an AppCompatActivity, the view observes that lifecycle
 * and, on destroy, drops the set's listeners and pauses it.
 */
package com.elrevex.resourcelib.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * 可自动旋转的圆形ImageView
 */
class AutoRotateCircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), Animator.AnimatorListener, LifecycleObserver {

    /**
     * 圆形剪裁
     */
    private var path : Path? = null

    /**
     * 是否持续执行动画
     */
    private var autoExecuteAnim : Boolean = true

    /**
     * AnimatorSet 旋转需要添加监听实现持续性旋转，添加Animator.AnimatorListener实现
     */
    private val mAnimatorSet = AnimatorSet()

    /**
     * One full turn takes 6000 ms, which is 60 degrees a second.
     */
    private var executeAnimDuration = 6000L

    init {
        (context as? AppCompatActivity)?.lifecycle?.addObserver(this)
        // The set reports its end back to this view, and onAnimationEnd uses that to repeat the
        // turn.
        mAnimatorSet.addListener(this)
    }

    override fun onDraw(canvas: Canvas) {
        // The oval is built once from the measured size at the first draw, so a later size change
        // keeps the first clip.
        if (path == null){
            path = Path()
            path?.addOval(RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat()), Path.Direction.CW)
        }
        path?.let {
            canvas.clipPath(it)
        }
        super.onDraw(canvas)
    }

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        // Starting again on end keeps the view turning until stopRotation or resetRotation clears the flag.
        if (autoExecuteAnim) {
            startRotation()
        }
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Listeners go first, so nothing the set reports after destroy reaches the view.
        mAnimatorSet.removeAllListeners()
        stopRotation()
    }

    /**
     * 开始动画
     */
    fun startRotation() {
        autoExecuteAnim = true
        // A paused set continues from its current angle instead of restarting at 0.
        if (mAnimatorSet.isPaused) {
            mAnimatorSet.resume()
        } else {
            // A running set is left as it is, so calling this again while the view turns does
            // nothing.
            if (mAnimatorSet.isRunning) return
            // 动画表达式，修改View属性 0 -> 360
            val animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f)
            // 组合动画表达式
            mAnimatorSet.playTogether(animator)
            mAnimatorSet.duration = executeAnimDuration
            mAnimatorSet.interpolator = LinearInterpolator()
            mAnimatorSet.start()
        }
    }

    /**
     * 重置旋转
     */
    fun resetRotation() {
        // The flag is cleared first, as the cancel reports an end that would otherwise start a new turn.
        autoExecuteAnim = false
        mAnimatorSet.cancel()
        rotation = 0f
    }

    /**
     * 停止动画
     */
    fun stopRotation() {
        autoExecuteAnim = false
        mAnimatorSet.pause()
    }
}
