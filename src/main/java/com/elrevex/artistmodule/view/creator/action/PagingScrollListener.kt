/*
 * Passes a linear layout manager, the action adapter and a load-more callback to
 * LoadMoreScrollListener in its adapter-first order, and adds no behaviour of its own.
 */
package com.elrevex.artistmodule.view.creator.action

import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.artistmodule.adapter.CreatorActionAdapter
import com.elrevex.artistmodule.ext.LoadMoreScrollListener

class PagingScrollListener(
    layoutManager: LinearLayoutManager,
    adapter: CreatorActionAdapter,
    onLoadMore: Runnable) : LoadMoreScrollListener(adapter, layoutManager, onLoadMore) {
}
