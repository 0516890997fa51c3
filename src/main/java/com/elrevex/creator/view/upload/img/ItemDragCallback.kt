/*
 * Lets any BaseQuickAdapter reorder its data rows by dragging. getMovementFlags admits only data
 * rows. Grid layouts can drag in all four directions, other layouts only up and down. onMove swaps
 * the two items in the adapter's data list and notifies using adapter positions. setAdapter must
 * come first, or nothing moves. No callback reports the order when a drag ends.
 */
package com.elrevex.creator.view.upload.img

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Collections

/**
 * Lets the items of a BaseQuickAdapter be reordered by dragging (header rows stay put); the
 * adapter's data list follows the move. No swipe.
 */
class ItemDragCallback : ItemTouchHelper.Callback() {

    private var adapter: BaseQuickAdapter<*, *>? = null

    fun setAdapter(adapter: BaseQuickAdapter<*, *>) {
        this.adapter = adapter
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val headCount = adapter?.headerLayoutCount ?: 0
        val position = viewHolder.bindingAdapterPosition
        // Header rows, and any rows past the end of the data, get no flags. Example: with 1 header
        // and 5 items, positions 1 to 5 can be dragged, but 0 and 6 cannot.
        if (position < headCount || position - headCount >= (adapter?.data?.size ?: 0)) return makeMovementFlags(0, 0)
        // In a grid, neighbours also sit to the left and right, so sideways moves must be allowed.
        val dragFlags = if (recyclerView.layoutManager is GridLayoutManager || recyclerView.layoutManager is StaggeredGridLayoutManager) {
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val adapter = adapter ?: return false
        val headCount = adapter.headerLayoutCount
        val from = viewHolder.bindingAdapterPosition - headCount
        val to = target.bindingAdapterPosition - headCount
        // Refuses holders with no position (-1) and targets that fall on header or trailing rows.
        if (from < 0 || to < 0 || from >= adapter.data.size || to >= adapter.data.size) return false
        // This is a swap, not a remove and insert. If one call spans several rows, only the two
        // ends trade places and the rows between stay where they are.
        Collections.swap(adapter.data, from, to)
        // The header count is added back because the RecyclerView counts header rows in its
        // positions.
        adapter.notifyItemMoved(from + headCount, to + headCount)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
