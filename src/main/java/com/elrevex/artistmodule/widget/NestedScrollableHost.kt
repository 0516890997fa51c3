/*
 * Sits around a single scrollable child and decides, during each drag, whether ancestor views may
 * take over the touch stream. Once it is enabled with setInterceptTouchEvent(true),
 * onInterceptTouchEvent hands each event to handleTouchEvent before the normal FrameLayout
 * handling. ACTION_DOWN blocks ancestor interception. Any ACTION_MOVE past the touch slop releases
 * ancestors for a cross-axis drag, or keeps blocking them while the first child can still scroll
 * that way. The orientation field picks the axis and starts as vertical.
 */
package com.elrevex.artistmodule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.sign

class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var touchSlop = 0
    private var startX = 0f
    private var startY = 0f
    /**
     * Off by default, so the host has no effect on touch handling until
     * setInterceptTouchEvent(true) is called.
     */
    private var interceptEnabled = false

    // 这里的 orientation 同 目标的ViewPager2 的 orientation一致
    // 也可以通过 setOrientation 动态设置
    private var orientation = ORIENTATION_VERTICAL

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    fun canScrollInOrientation(orientation: Int, delta: Float): Boolean {
        // The direction is the opposite sign of the finger movement: dragging down by 12 px gives
        // -1, which asks whether the child can scroll back toward its top.
        val direction = -delta.sign.toInt()
        when (orientation) {
            ORIENTATION_VERTICAL -> return getChild()?.canScrollVertically(direction) ?: false
            ORIENTATION_HORIZONTAL -> return getChild()?.canScrollHorizontally(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Only the first child is consulted; with no children canScrollInOrientation answers false, so
     * ancestors are allowed to intercept.
     */
    private fun getChild():View?{
      return  if (childCount > 0){
            getChildAt(0)
        }else{
            null
        }
    }

    fun handleTouchEvent(e: MotionEvent) {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - startX
                val dy = e.y - startY
                val isVpHorizontal = orientation == ORIENTATION_HORIZONTAL

                // Movement along the pager's orientation counts half
                val scaleDx = Math.abs(dx) * if (isVpHorizontal) .5f else 1f
                val scaleDy = Math.abs(dy) * if (isVpHorizontal) 1f else .5f
                if (scaleDx > touchSlop || scaleDy > touchSlop) {
                    // Example with a vertical orientation and a slop of 16: dx 20 and dy 30 give
                    // scaleDx 20 and scaleDy 15. That passes the slop, and false == (15 > 20)
                    // holds, so the drag counts as cross-axis.
                    if (isVpHorizontal == (scaleDy > scaleDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is parallel, query child if movement in that direction is
                        // possible
                        if (canScrollInOrientation(orientation, if (isVpHorizontal) dx else dy)) {
                            // Child can scroll, disallow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The return value is always FrameLayout's default; handleTouchEvent only changes whether
     * ancestors may intercept and never makes this host intercept.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (interceptEnabled){
            handleTouchEvent(e)
        }
        return super.onInterceptTouchEvent(e)
    }

    fun setInterceptTouchEvent(intercept: Boolean) {
        interceptEnabled = intercept
    }

    /**
     * Only 0 (horizontal) and 1 (vertical) are handled; any other value makes
     * canScrollInOrientation throw on a same-axis drag.
     */
    fun setOrientation(orientation: Int){
        this.orientation = orientation
    }

    companion object {
        private const val ORIENTATION_HORIZONTAL = 0
        private const val ORIENTATION_VERTICAL = 1
    }
}
