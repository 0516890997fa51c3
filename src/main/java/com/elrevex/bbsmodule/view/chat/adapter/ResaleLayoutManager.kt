/*
 * Single-column grid layout manager built without a context, with scrolling turned off both ways.
 */
package com.elrevex.bbsmodule.view.chat.adapter

import androidx.recyclerview.widget.GridLayoutManager

/**
 * 不可滚动的网格布局
 */
class ResaleLayoutManager  : GridLayoutManager(null,1)  {

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
