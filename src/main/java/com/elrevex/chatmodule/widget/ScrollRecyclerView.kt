/*
 * Adds each vertical scroll delta to a running offset and reports the offset on every scroll. Once
 * the list cannot scroll further up, it resets the offset to 0 and fires the top listener.
 */
package com.elrevex.chatmodule.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):
    RecyclerView(context, attrs) {
    private var scrollListener: ((distance: Float) -> Unit)? = null
    private var scrollTopListener: (() -> Unit)? = null
    private var scrollTopHeight = 0f//垂直滚动的距离差
    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        scrollTopHeight += dy
        scrollListener?.invoke(scrollTopHeight)
        //判断是否已经回到顶部
        if (!canScrollVertically(-1) && scrollTopHeight != 0f) {
            // Runs only when the offset is non-zero, so further scroll events at the top do not
            // fire again. For example, deltas 300 and -300 sum to 0, and the top listener is
            // skipped.
            scrollTopHeight = 0f
            scrollTopListener?.invoke()
        }
    }

    fun registerScrollListener(scrollListener: (distance: Float) -> Unit) {
        this.scrollListener = scrollListener
    }

    fun registerOnFixScrollListener(scrollTopListener: () -> Unit) {
        this.scrollTopListener = scrollTopListener
    }
}
