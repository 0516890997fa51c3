package com.elrevex.artistmodule.ext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

/** Asks for the next page when a downward scroll shows the list's last row. */
open class LoadMoreScrollListener(
    private val adapter: BaseQuickAdapter<*, *>,
    private val layoutManager: LinearLayoutManager,
    private val onLoadMore: Runnable
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
            onLoadMore.run()
        }
    }
}
