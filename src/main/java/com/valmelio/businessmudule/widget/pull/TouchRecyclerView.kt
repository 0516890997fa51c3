/*
 * A RecyclerView that adds up its vertical scroll offset from onScrolled and reports the total to
 * a listener. It decides whether the parent may intercept touches through
 * requestDisallowInterceptTouchEvent. When hasHeadLayout is true, it keeps the parent out while
 * the touch, with the scrolled distance added, is still inside the header height, and on jumps of
 * more than 80 px between events. In onTouchEvent, it lets the parent intercept a move only when
 * the list is at its top.
 */
package com.valmelio.businessmudule.widget.pull

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * @description 处理与外层TouchConstraintLayout之间的滑动冲突
 *
 */
class TouchRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    /**
     * Running sum of every dy since creation or since the last setScrollTopHeight; it is never
     * reset on its own.
     */
    private var scrollTopHeight = 0f
    private var scrollListener: ((Float) -> Unit)? = null
    private var headerLayoutHeight = 0f
    private var firstTouchY = 0f
    private var firstTouchTime: Long = 0
    private var hasHeadLayout = false //是否有Header布局，如果没有则不需要处理滑动冲突。
    /**
     * Raw Y of the previous event, used to detect large jumps.
     */
    private var lastMoveY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (!hasHeadLayout) return super.onInterceptTouchEvent(e)
        // 168dp plus the status bar, computed once on the first intercepted event.
        if (headerLayoutHeight == 0f) {
            headerLayoutHeight =
                DisplayUtils.convertDp2Pixel(168f, context) + DisplayUtils.getStatusHeight(context)
        }

        Log.e("TouchDebug", "当前Y：" + e?.rawY.toString())
        // Called before the checks, so RecyclerView's own intercept state still sees every event.
        val isIntercept = super.onInterceptTouchEvent(e)

        // 触点仍在头部布局范围内时交给自身处理，不让父布局拦截
        if ((e?.rawY ?: 0f) + scrollTopHeight < headerLayoutHeight) {
            parent.requestDisallowInterceptTouchEvent(true)
            return false
        }

        when (e?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastMoveY = e.rawY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastMoveY = 0F
            }
            MotionEvent.ACTION_MOVE -> {
                // A jump of more than 80 px blocks the parent without updating lastMoveY.
                if (Math.abs(e.rawY - lastMoveY) > 80) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    return false
                }
                lastMoveY = e.rawY
            }
        }
        return isIntercept
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        when (e?.action) {
            MotionEvent.ACTION_DOWN -> {
                // The parent is blocked at the start of every gesture; later moves decide again.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (canScrollVertically(-1)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // stopScroll runs before RecyclerView handles the release.
                stopScroll()
            }
        }

        return super.onTouchEvent(e)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // For example, three callbacks with dy 30 raise the total by 90, and an upward scroll
        // lowers it.
        scrollTopHeight += dy
        scrollListener?.invoke(scrollTopHeight)
    }

    fun registerScrollListener(scrollListener: (Float) -> Unit) {
        this.scrollListener = scrollListener
    }

    fun currentScrollLength(): Float {
        return scrollTopHeight
    }

    /**
     * Replaces the running total; later onScrolled deltas are added to this value.
     */
    fun setScrollTopHeight(scrollTopHeight: Float) {
        this.scrollTopHeight = scrollTopHeight
    }

    fun hasHeadLayout(hasHeadLayout: Boolean) {
        this.hasHeadLayout = hasHeadLayout
    }
}
