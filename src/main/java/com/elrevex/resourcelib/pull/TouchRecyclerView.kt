/*
 * A RecyclerView whose custom intercept rules stay off until setInterceptEnabled(true). When on,
 * it never intercepts touches whose raw Y plus the distance scrolled so far lies above
 * topThreshold (168dp plus the status bar). Once a gesture has moved more than 80px from its DOWN,
 * it also declines and blocks parent interception. onScrolled adds up dy into scrollTopHeight for
 * that check and for scrollListener. onTouchEvent lets the parent intercept only while the list is
 * at its top.
 */
package com.elrevex.resourcelib.pull

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import com.valmelio.resourcelib.utils.DisplayUtils

class TouchRecyclerView : RecyclerView {

    var lastTouchY: Float = 0f

    /**
     * Raw Y of the gesture's DOWN, which is the reference point for the 80px test.
     */
    private var downTouchY = 0f

    /**
     * Running sum of vertical scroll deltas; it can be overwritten through setScrollTopHeight.
     */
    private var scrollTopHeight = 0f
    private var interceptEnabled = false

    var scrollListener: ((Float) -> Unit)? = null

    var topThreshold: Float = 0f

    constructor(context: Context, set: AttributeSet?) : super(context, set)

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (!interceptEnabled) return super.onInterceptTouchEvent(event)

        // Computed on first use because the display values need a context.
        if (topThreshold == 0f) topThreshold =
            DisplayUtils.convertDp2Pixel(168f, context) + DisplayUtils.getStatusHeight(context)

        Log.e("xiang","当前Y："+event?.rawY)

        // super runs for every event so its own gesture state stays current, even when its answer
        // is discarded.
        val canIntercept = super.onInterceptTouchEvent(event)
        // 1. 禁止从顶部区域开始滑动
        if ((event?.rawY ?: 0f) + scrollTopHeight < topThreshold) {
            parent.requestDisallowInterceptTouchEvent(true)
            return false
        }

        // 2. 只处理真正的滑动
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.rawY
                downTouchY = event.rawY
                return canIntercept

            }

            MotionEvent.ACTION_MOVE -> {
                val deltaY = abs(event.rawY - downTouchY)
                // The distance is measured from the ACTION_DOWN point, so it keeps growing over
                // the whole gesture.
                if (deltaY > 80f) {
                    // 这是明显的滑动
                    parent.requestDisallowInterceptTouchEvent(true)
                    // The parent stays blocked for the rest of the gesture and this list does not
                    // intercept.
                    return false
                }
                lastTouchY = event.rawY
                return canIntercept
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Cleared so a stale Y does not carry over to the next gesture.
                lastTouchY = 0f
                return canIntercept
            }
            else -> return canIntercept
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)

        // Example: scrolling down 30 and then up 10 leaves scrollTopHeight at 20.
        scrollTopHeight += dy

        val top = scrollTopHeight
        scrollListener?.invoke(top)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each gesture starts with the parent blocked; MOVE then decides whether to
                // release it.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                if (this.canScrollVertically(-1)) {
                    // RecyclerView 可以向上滚动，不让父布局拦截事件
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    // RecyclerView 已到顶部，允许父布局拦截事件
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // 停止滚动
                this.stopScroll()
            }
        }
        return super.onTouchEvent(event)
    }

    fun setOnScrollListener(scrollListener: (Float) -> Unit) {
        this.scrollListener = scrollListener
    }

    fun setInterceptEnabled(enabled: Boolean) {
        this.interceptEnabled = enabled
    }

    /**
     * Changes the offset that the top-area test adds to raw Y.
     */
    fun setScrollTopHeight(topHeight: Float) {
        this.scrollTopHeight = topHeight
    }
}
