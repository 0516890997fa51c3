/*
 * Sets up a RecyclerView as a two-column vertical staggered grid and spaces its items with a
 * decoration. The layout manager looks up RecyclerView's private markItemDecorInsetsDirty once by
 * reflection and calls it when the adapter structure changes or simple animations are requested,
 * so the decoration's span-based offsets are recomputed. The decoration spaces only the items
 * between headCount leading and footerCount trailing positions. The first two of those items take
 * scrollToTopOffset as their top gap.
 */
package com.elrevex.ambermodule.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.lang.reflect.Method
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * 初始化视频RecyclerView布局管理器
 * @param headCount 头部项数
 * @param footerCount 尾部项数
 * @param scrollToTopOffset 首行顶部间距
 */
fun RecyclerView.initVideoRecyclerView(
    headCount: Int = 0,
    footerCount: Int = 0,
    scrollToTopOffset: Int = 0
) {
    // 定义边距
    val itemSpace = DisplayUtils.convertDp2Pixel(3f, context).toInt()
    // Both spacings come from the same call, so the inner and outer horizontal gaps match unless
    // one of them is changed.
    val itemSpaceWidth = DisplayUtils.convertDp2Pixel(3f, context).toInt()

    // 创建LayoutManager
    layoutManager = object : StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
        private var markItemDecorInsetsDirtyMethod: Method? = null
        // Set after a failed lookup so that reflection is not retried on every layout pass.
        private var markItemDecorLookupFailed = false

        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            // 反射调用markItemDecorInsetsDirty()
            if (markItemDecorInsetsDirtyMethod == null && !markItemDecorLookupFailed) {
                try {
                    markItemDecorInsetsDirtyMethod =
                        RecyclerView::class.java.getDeclaredMethod("markItemDecorInsetsDirty")
                    markItemDecorInsetsDirtyMethod?.isAccessible = true
                } catch (e: NoSuchMethodException) {
                    markItemDecorLookupFailed = true
                }
            }
            markItemDecorInsetsDirtyMethod?.let {
                // Only structural changes refresh the insets, and the call targets the
                // RecyclerView receiver, not this layout manager.
                if (state.didStructureChange()) {
                    try {
                        it.invoke(this@initVideoRecyclerView)
                    } catch (e: Exception) {
                    }
                }
            }
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: Exception) {
            }
        }

        override fun requestSimpleAnimationsInNextLayout() {
            super.requestSimpleAnimationsInNextLayout()
            // Runs only once onLayoutChildren has cached the method, and unlike that path it skips
            // the structure check.
            markItemDecorInsetsDirtyMethod?.let {
                try {
                    it.invoke(this@initVideoRecyclerView)
                } catch (e: Exception) {
                }
            }
        }
    }

    // 间距装饰器
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The base call resets outRect to zero, so headers, footers and views without a
            // position keep no spacing.
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            val adapter = parent.adapter
            val lm = parent.layoutManager
            
            var spanCount = 0
            var spanIndex = 0
            
            if (adapter != null && lm != null) {
                // spanCount stays 0 if another layout manager replaces this one, which turns the
                // spacing off.
                if (lm is StaggeredGridLayoutManager) {
                    spanCount = lm.spanCount
                    val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                    spanIndex = layoutParams.spanIndex
                }
            }
            
            // 只处理非头尾项
            val headerCount = headCount
            val footerCountLocal = footerCount
            val itemCount = adapter?.itemCount ?: 0
            
            if (position >= headerCount && position < itemCount - footerCountLocal && spanCount == 2) {
                val column = spanIndex
                // A spanIndex of -1 means no span is assigned yet, and the view is left without
                // spacing.
                if (column != -1) {
                    if (column % 2 == 0) {
                        outRect.left = itemSpaceWidth
                        outRect.right = itemSpace
                    } else {
                        outRect.left = itemSpace
                        outRect.right = itemSpaceWidth
                    }
                    // Example: with headCount 1, footerCount 1 and 10 items, positions 1 to 8 are
                    // spaced, and positions 1 and 2 form the top row that gets scrollToTopOffset.
                    if (position == headerCount || position == headerCount + 1) {
                        outRect.top = scrollToTopOffset
                    } else {
                        outRect.top = itemSpaceWidth
                    }
                    outRect.bottom = itemSpaceWidth
                }
            }
        }
    })
}
