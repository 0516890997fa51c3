/*
 * Arranges items in a linear list while refusing every vertical scroll request.
 */
package com.elrevex.auctionmodule.view

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 禁用纵向滑动
 */
class NonScrollingLayoutManager protected constructor() : LinearLayoutManager(null) {
    override fun canScrollVertically(): Boolean = false
}
