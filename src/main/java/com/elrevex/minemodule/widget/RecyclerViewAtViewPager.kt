/*
 * A RecyclerView that shares touch gestures with an enclosing pager. On finger down it forbids the
 * parent from intercepting. On each move it lets the parent intercept only when horizontal travel
 * since the down point exceeds vertical travel, so sideways swipes reach the pager and other drags
 * stay with the list. Every event then goes through normal RecyclerView dispatch.
 */
package com.elrevex.minemodule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class RecyclerViewAtViewPager : RecyclerView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Down position in view coordinates, truncated to whole pixels. Each later move is compared
     * against it.
     */
    private var downX = 0
    private var downY = 0
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                // 按下时禁止父View拦截
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                // Example: down at (100,100) and move to (140,110) gives dx 40 > dy 10, so the
                // parent may take the gesture. Equal travel keeps the gesture in the list.
                if (abs(moveX - downX) > abs(moveY - downY)) {
                    //左右滑动，允许父View拦截
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            // Up and cancel both reset the flag to disallow, so each gesture starts with the list
            // holding the touch.
            MotionEvent.ACTION_UP ->
                parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_CANCEL -> // 这里其实和UP一样
                parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)

    }

}
