/*
 * A ConstraintLayout that the finger can drag downward by moving its own top through layout().
 * onInterceptTouchEvent takes over a downward drag only when the child with id touch_recycler_view
 * is already at its top, and leaves gestures that start in the title area to the children.
 * onTouchEvent then moves the layout and reports progress. On release, openOrClose always puts the
 * top back at 0 and calls the open or the close listener, depending on whether the top passed half
 * of a 300dp distance. supportFolding(false) sends both touch methods straight to
 * ConstraintLayout.
 */
package com.valmelio.businessmudule.widget.pull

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
import com.valmelio.businessmudule.R
import com.valmelio.resourcelib.utils.DisplayUtils
import java.util.Date

/**
 * @description event传递原则，自子类向父类传递。
 */
class TouchConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private var mLastY = 0 //存储上次的y值
    /**
     * Set on ACTION_DOWN; while true, every ACTION_MOVE of that gesture is left to the children.
     */
    private var jumpCurrentTouch = false
    private var currentPointY = 0
    /**
     * Time of the last vibration in milliseconds, used for the 300 ms throttle in vibrator().
     */
    private var vibratorTime: Long = 0
    /**
     * Set after a vibration and cleared on release, so a drag vibrates at most once.
     */
    private var isVibrator: Boolean = false
    private var touchStartY = 0f
    private var touchEarlyY = 0f
    /**
     * 300dp in pixels, set on the first touch event; half of it is the open/close threshold and
     * the vibration point.
     */
    private var num = 0f
    private var onScrollProgressListener: ((Float) -> Unit)? = null
    private var onOpenListener: ((Float, Float) -> Unit)? = null
    private var onCloseListener: ((Float, Float) -> Unit)? = null
    private var titleLayoutHeight = 0f

    /**
     * Top of the layout when the current move step began.
     */
    private var viewTop = 0
    var mAnimatorSet: AnimatorSet = AnimatorSet()//属性动画

    private var supportFolding = true

    fun getCurrentPointY(): Int {
        return currentPointY
    }

    fun setCurrentPointY(currentPointY: Int) {
        this.currentPointY = currentPointY
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Status bar height plus 44dp, computed once on the first intercepted event.
        if (titleLayoutHeight == 0f) {
            titleLayoutHeight =
                DisplayUtils.getStatusHeight(context) + DisplayUtils.convertDp2Pixel(44f, context)
        }

        if (!supportFolding) return super.onInterceptTouchEvent(ev)
        var isIntercept = false
        val y = ev!!.y.toInt() //获取y值

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A touch that begins at or above the title height is not intercepted for the rest
                // of its gesture.
                jumpCurrentTouch = ev.y <= titleLayoutHeight
                super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                if (jumpCurrentTouch) return false
                val deltaY = y - mLastY // y偏移量
                // 2 当父及pager中的recyclerView可以上划距离大于0时不拦截事件.
                val childRecyclerView: View? = findViewById(R.id.touch_recycler_view)
                // Without the list child, every ACTION_MOVE is intercepted, and mLastY is not
                // updated.
                if (childRecyclerView == null) return true
                // Only a downward move of a list at its top is taken; for example, mLastY 500 and
                // y 510 give deltaY 10, which is intercepted unless the list can still scroll up.
                isIntercept = deltaY > 0 && !childRecyclerView.canScrollVertically(-1)
            }
        }

        mLastY = y
        return isIntercept
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!supportFolding) return super.onTouchEvent(event)
        if (num == 0f) this.num = DisplayUtils.convertDp2Pixel(300f, context)

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录此历史事件的绝对位置
                this.touchStartY = event.rawY
                this.viewTop = this.top
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // For example, with num 900 px the threshold is 450, so a top of 500 counts as
                // open.
                if (this.top > num / 2) {
                    this.openOrClose(true)
                } else {
                    this.openOrClose(false)
                }
                this.touchStartY = 0F
                this.isVibrator = false
                this.viewTop = 0
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchStartY <= 0) touchStartY = event.rawY
                if (viewTop <= 0) viewTop = this.top
                // The finger travel is damped to 80%: viewTop 100 and a 50 px move give 140.
                currentPointY = viewTop + ((event.rawY - touchStartY) * 0.8f).toInt()
                findViewById<RecyclerView?>(R.id.touch_recycler_view).apply {
                    // This is also true when the list is missing, so the layout moves only when no
                    // list can scroll up.
                    if (this?.canScrollVertically(-1) != true) {
                        this@TouchConstraintLayout.layout(
                            this@TouchConstraintLayout.left,
                            if (currentPointY < 0) 0 else currentPointY,
                            this@TouchConstraintLayout.right,
                            this@TouchConstraintLayout.bottom,
                        )
                        viewTop = if (currentPointY < 0) 0 else currentPointY

                        // For example, viewTop 140, a 10 px move and num 900 give a progress of
                        // about 0.167.
                        onScrollProgressListener?.invoke(
                            (viewTop + (event.rawY - touchStartY)) / num,
                        ) // 下次掉用时记得是手指移动的差值距离
                    }
                }

                // At the top, the event goes to the list so it scrolls; otherwise the start point
                // is reset, so the next move measures only the new finger travel from the updated
                // viewTop.
                if (this.y <= 0) {
                    // 子容器定位不能移动的情况下.
                    findViewById<RecyclerView>(R.id.touch_recycler_view)?.onTouchEvent(event)
                } else {
                    touchStartY = event.rawY
                }
                // Vibrates once when the top comes within 20 px of the halfway point.
                if (Math.abs(viewTop - num / 2) < 20 && !isVibrator) vibrator()
            }
        }
        return true
    }

    /**
     *
     * @param isOpen 是否打开
     */
    private fun openOrClose(isOpen: Boolean) {
        // Read before layout() resets the top, so the listeners get the release position; for
        // example, 450 with num 900 gives (450, 0.5).
        val y = this.y
        layout(
            this@TouchConstraintLayout.left,
            0,
            this@TouchConstraintLayout.right,
            this@TouchConstraintLayout.bottom,
        )

        if (isOpen) {
            onOpenListener?.invoke(y, y / num)
            Log.e("TouchDebug", "====展开布局")
        } else {
            onCloseListener?.invoke(y, y / num)
            Log.e("TouchDebug", "====收起布局")
        }
    }


    private fun vibrator() {
        // Throttles vibrations to at most one every 300 ms.
        if (Date().time - vibratorTime < 300) return
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(VibrationEffect.createOneShot(5, 5))
        vibratorTime = Date().time
        isVibrator = true
    }

    /**
     * Each register method keeps a single listener, and a later call replaces the earlier one.
     */
    fun registerOnScrollProgressListener(onScrollProgressListener: (Float) -> Unit) {
        this.onScrollProgressListener = onScrollProgressListener
    }

    fun registerOnOpenListener(onOpenListener: (Float, Float) -> Unit) {
        this.onOpenListener = onOpenListener
    }

    fun registerOnCloseListener(onCloseListener: (Float, Float) -> Unit) {
        this.onCloseListener = onCloseListener
    }

    /**
     * 开启或关闭下拉折叠功能
     *
     */
    fun supportFolding(supportFolding: Boolean) {
        this.supportFolding = supportFolding
    }
}
