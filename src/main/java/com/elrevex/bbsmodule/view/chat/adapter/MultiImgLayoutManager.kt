/*
 * Grid layout manager with a caller-chosen column count and scrolling turned off in both
 * directions.
 */
package com.elrevex.bbsmodule.view.chat.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * 不可滚动的网格布局
 */
class MultiImgLayoutManager(spanCount: Int, context: Context) :
    GridLayoutManager(context, spanCount)  {

    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }
}
