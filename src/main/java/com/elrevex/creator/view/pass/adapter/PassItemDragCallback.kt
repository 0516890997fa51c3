/*
 * Handles drag reordering for MyPassAdapter through ItemTouchHelper. Holder positions are turned
 * into data rows by subtracting the header count. Each move is handed to the adapter's onItemMove,
 * and clearView makes the adapter report the final order. setAdapter must be called first; until
 * then the size is 0 and no row can be dragged.
 */
package com.elrevex.creator.view.pass.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Long-press drag of the "my PASS" rows; the header row stays in place. */
class PassItemDragCallback : ItemTouchHelper.Callback() {

    private var adapter: MyPassAdapter? = null

    fun setAdapter(adapter: MyPassAdapter) {
        this.adapter = adapter
    }

    /**
     * Example: with one header, a holder at adapter position 3 is row 2. A holder with no position
     * (-1) gives a negative row and is refused.
     */
    private fun row(holder: RecyclerView.ViewHolder) = holder.bindingAdapterPosition - (adapter?.headerLayoutCount ?: 0)

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val size = adapter?.data?.size ?: 0
        return if (row(viewHolder) in 0 until size) makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) else 0
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = row(viewHolder)
        val to = row(target)
        val size = adapter?.data?.size ?: 0
        if (from !in 0 until size || to !in 0 until size) return false
        adapter?.onItemMove(from, to)
        return true
    }

    /**
     * Swipe flags are always 0, so this method is left empty.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // This runs whenever a drag is released, even if nothing moved. The order is then reported
        // again unchanged.
        adapter?.onDragEnd()
    }
}
