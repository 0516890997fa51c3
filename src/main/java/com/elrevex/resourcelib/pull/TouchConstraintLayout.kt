/*
 * A ConstraintLayout that the user drags downward by moving its own top edge with layout(), taking
 * vertical moves away from the child list with id touch_recycler_view only while the finger moves
 * down and that list is already at its top. onInterceptTouchEvent decides when to take over the
 * gesture. onTouchEvent then shifts the top by 0.8 of the finger travel and reports progress
 * against dragRange (300dp). It vibrates once when the top nears half of dragRange. On release it
 * calls expandOrCollapse, which notifies the open or close listener and puts the top back at 0.
 */
package com.elrevex.resourcelib.pull

import android.animation.AnimatorSet
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.elrevex.resourcelib.R
import java.util.Date
import kotlin.math.abs
import com.valmelio.resourcelib.utils.DisplayUtils

class TouchConstraintLayout : ConstraintLayout {
    /**
     * Raw Y that the current drag step is measured from; 0 means unset, and the next MOVE fills it
     * in.
     */
    var scrollStartY = 0f
    /**
     * Set lazily to 300dp on the first touch; it is the divisor for every progress value, and half
     * of it is the open threshold.
     */
    var dragRange = 0f
    var animatorSet: AnimatorSet = AnimatorSet()
    private var currentPointY = 0
    /**
     * View-local Y of the previous intercepted event, used only to tell the direction of the next
     * move.
     */
    var lastTouchY = 0

    /**
     * Lazily set to the status bar height plus 44dp; a DOWN at or above this Y makes the whole
     * gesture exempt from interception.
     */
    var interceptThreshold: Float = 0f

    /**
     * Top offset that the next move adds to; 0 means it is read again from top.
     */
    var scrollBaseTop = 0

    var touchInTopArea = false

    var scrollProgressListener: ((Float) -> Unit)? = null

    var openListener: ((Float, Float) -> Unit)? = null
    var closeListener: ((Float, Float) -> Unit)? = null

    /**
     * Set by vibrate and cleared on release, so each gesture vibrates at most once.
     */
    var hasVibrated = false
    var lastVibrateTime = 0L

    /**
     * When false, both touch methods defer entirely to ConstraintLayout.
     */
    private var touchEnabled = true

    /**
     * y is read before layout() resets the top to 0, so the listeners get the pre-release offset
     * and its fraction, e.g. y 450 with dragRange 900 gives (450, 0.5).
     */
    fun expandOrCollapse(expand: Boolean) {
        val currentY = y
        layout(left, 0, right, bottom)
        if (expand) {
            openListener?.invoke(currentY, currentY / dragRange)
            Log.e("xiang", "====展开布局")
        } else {
            closeListener?.invoke(currentY, currentY / dragRange)
            Log.e("xiang", "====收起布局")
        }
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set)

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Computed on the first event because the display values need a context.
        if (interceptThreshold == 0f) interceptThreshold =
            DisplayUtils.getStatusHeight(context) + DisplayUtils.convertDp2Pixel(44f, context)
        if (!touchEnabled) return super.onInterceptTouchEvent(event)
        var isIntercept = false
        val currentY = event!!.y.toInt()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchInTopArea = event.y <= interceptThreshold
                // The result from super is ignored, so a DOWN is never intercepted.
                super.onInterceptTouchEvent(event)
            }

            MotionEvent.ACTION_MOVE -> {
                //region 手势是否拦截
                if (touchInTopArea) return false

                // Without that child, every move that is outside the top area is intercepted.
                val touchRecyclerView = findViewById<View>(R.id.touch_recycler_view) ?: return true

                // Example: lastTouchY 200 and currentY 215 means the finger moves down, which is
                // taken only if the list cannot scroll further up.
                val movesDown = currentY - lastTouchY > 0
                val canScrollUp = touchRecyclerView.canScrollVertically(-1)
                // 自己处理下滑
                isIntercept = movesDown && !canScrollUp
                //endregion

            }

            MotionEvent.ACTION_UP -> {}
            else -> {}
        }

        // This is skipped by the early returns in the MOVE branch, so after such a return the next
        // comparison uses an older Y.
        lastTouchY = currentY
        // 如果朝上滑动，不拦截，由默认处理
        return isIntercept
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!touchEnabled) return super.onTouchEvent(event)
        // Lazy because converting dp needs a context.
        if (dragRange == 0f) dragRange = DisplayUtils.convertDp2Pixel(300f, context)
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录开始位置
                scrollStartY = event.rawY

                //记录页面原始位置
                scrollBaseTop = top
            }

            MotionEvent.ACTION_MOVE -> {

                // When the gesture is intercepted mid-way, this view gets no DOWN, so the zeroed
                // values from the last release are filled in on the first MOVE.
                if (scrollStartY <= 0f) scrollStartY = event.rawY
                if (scrollBaseTop <= 0) scrollBaseTop = top

                // Example: scrollBaseTop 100 and a 50px raw move give 100 + 40 = 140.
                currentPointY =
                    scrollBaseTop + ((event.rawY - scrollStartY) * 0.8f).toInt()
                //增加跟手性

                val recyclerView: RecyclerView? = findViewById<RecyclerView>(R.id.touch_recycler_view)
                // A missing list is treated as being at its top, so the layout moves.
                val canScrollUp = recyclerView?.canScrollVertically(-1) ?: false
                //下滑
                if (!canScrollUp) {
                    // 根据触摸事件的y坐标来更新UI
                    layout(left, if (currentPointY < 0) 0 else currentPointY, right, bottom)

                    // The new top becomes the base, and with scrollStartY reset at the end of each
                    // move the offsets add up step by step.
                    scrollBaseTop = if (currentPointY < 0) {
                        0
                    } else {
                        currentPointY
                    }

                    // Example: base 140 after a 50px move with dragRange 900 gives (140 + 50) /
                    // 900 ≈ 0.21.
                    scrollProgressListener?.invoke(
                        ((scrollBaseTop) + (event.rawY - scrollStartY)) / dragRange
                    )
                }

                // Once the layout is back at the top, moves are fed to the list so it scrolls
                // instead.
                if (y <= 0f) {
                    //手势交给recycleView
                    recyclerView?.onTouchEvent(event)
                } else {
                    // Rebasing the start makes the next delta count only new finger travel.
                    scrollStartY = event.rawY
                }

                // 达到临界点时震动提醒
                if (abs(scrollBaseTop - dragRange / 2) < 20f && !hasVibrated) {
                    vibrate()
                }
            }

            // A top past half of dragRange opens, otherwise it closes; the state is then cleared
            // so the next gesture starts fresh.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // 释放手势后判断是否达到展开条件
                if (top > dragRange / 2) {
                    expandOrCollapse(true)
                } else {
                    expandOrCollapse(false)
                }
                scrollStartY = 0f
                hasVibrated = false
                scrollBaseTop = 0
                return false
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

    /**
     * 震动效果
     */
    fun vibrate() {
        // The 300 ms gap is checked before hasVibrated is set, which limits repeated calls even
        // when the flag is cleared.
        val currentTime = Date().time
        // 300毫秒内不重复震动，因为下滑是没有放手一直跟手的，所以设置条件防止出现反复震动
        if (currentTime - lastVibrateTime < 300) return
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // One-shot pulse of 5 ms at amplitude 5.
        vibrator.vibrate(VibrationEffect.createOneShot(5, 5))
        lastVibrateTime = Date().time
        hasVibrated = true
    }

    fun setOnOpenListener(onOpenListener: (Float, Float) -> Unit) {
        openListener = onOpenListener
    }

    fun setOnCloseListener(onCloseListener: (Float, Float) -> Unit) {
        closeListener = onCloseListener
    }

    fun setOnScrollProgressListener(onScrollProgressListener: (Float) -> Unit) {
        scrollProgressListener = onScrollProgressListener
    }

    fun getMAnimatorSet(): AnimatorSet {
        return animatorSet
    }

    fun setMAnimatorSet(mAnimatorSet: AnimatorSet) {
        animatorSet = mAnimatorSet
    }

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    fun getCurrentPointY(): Int {
        return currentPointY
    }

    /**
     * The next MOVE recomputes this value, so a value set here lasts only until the layout is
     * dragged again.
     */
    fun setCurrentPointY(pointY: Int) {
        currentPointY = pointY
    }
}
