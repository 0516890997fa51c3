/*
 * An ItemTouchHelper callback that leaves every rule to an OnItemTouchListener and forwards each
 * drag step to it. It gives drag flags only to rows inside the listener's inclusive position
 * range: four directions on grid layouts, up and down otherwise, and never swipe. It rejects moves
 * whose target falls outside that range. clearView reports the end of the interaction through
 * onMoveEnd. Without a listener, both range bounds fall back to 0 and auto-scroll is off.
 */
package com.elrevex.oldprojectmodule.view.allpass.reversion

import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter

class ItemPassTouchCallBack : ItemTouchHelper.Callback() {
    private var onItemTouchListener: OnItemTouchListener? = null
    private val TAG = "drag"


    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        Log.i(TAG, "getMovementFlags" + viewHolder.adapterPosition)

        // Grid and staggered grids place cells side by side, so horizontal drag directions are
        // added only for them.
        if (recyclerView.layoutManager is GridLayoutManager || recyclerView.layoutManager is StaggeredGridLayoutManager) {
            var headerLayoutCount = 0
            if (recyclerView.adapter is BaseQuickAdapter<*, *>) {
                headerLayoutCount = (recyclerView.adapter as BaseQuickAdapter<*, *>).headerLayoutCount
            }
            //拖拽标志位
            val dragFlags =
                if (viewHolder.adapterPosition < onItemTouchListener?.firstAllowedDragPosition() ?: 0 ||
                    viewHolder.adapterPosition > onItemTouchListener?.lastAllowedDragPosition() ?: 0)
                    0
                else
                    //上下左右拖动标志位
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or  //拖动
                            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            val swipeFlags = 0  // 去掉滑动操作
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
        } else {
            val dragFlags =
                if (viewHolder.adapterPosition < onItemTouchListener?.firstAllowedDragPosition() ?: 0 ||
                    viewHolder.adapterPosition > onItemTouchListener?.lastAllowedDragPosition() ?: 0)
                    0
                else
                    //上下拖动标志位
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN  //拖动
            val swipeFlags = 0  // 去掉滑动操作
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
        }
    }

    override fun isLongPressDragEnabled(): Boolean {
        // With no listener, ItemTouchHelper's default long-press behaviour is used.
        return onItemTouchListener?.isLongPressDragEnabled() ?: super.isLongPressDragEnabled()
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        Log.i(TAG, "onMove")
        val fromPosition = viewHolder.adapterPosition//得到拖动ViewHolder的position
        val toPosition = target.adapterPosition//得到目标ViewHolder的position

        //只允许在 firstAllowedDragPosition 和 lastAllowedDragPosition 之间拖动
        if (viewHolder.adapterPosition < onItemTouchListener?.firstAllowedDragPosition() ?: 0) return false
        else if (toPosition > onItemTouchListener?.lastAllowedDragPosition() ?: 0 || toPosition < onItemTouchListener?.firstAllowedDragPosition() ?: 0) {
            return false
        } else {
            // Any exception from the listener is logged and swallowed, and the method still
            // returns true, so ItemTouchHelper treats the step as done even if the data was not
            // moved.
            try {
                onItemTouchListener?.onMove(fromPosition, toPosition)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("devuser", "错误：" + e.message)
            }
            return true
        }
    }

    //长按选中Item的时候开始调用
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        Log.i(TAG, "onSelectedChanged")
        super.onSelectedChanged(viewHolder, actionState)
    }

    //手指松开的时候还原动画
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // onMoveEnd runs before the superclass resets the view, so the adapter rebinds as the
        // touch ends.
        onItemTouchListener?.onMoveEnd()
        super.clearView(recyclerView, viewHolder)

    }


    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        Log.i(TAG, "onSwiped")
        onItemTouchListener?.onSwiped(viewHolder.adapterPosition)
    }

    override fun interpolateOutOfBoundsScroll(
        recyclerView: RecyclerView,
        viewSize: Int,
        viewSizeOutOfBounds: Int,
        totalSize: Int,
        msSinceStartScroll: Long
    ): Int {
        // Returning 0 disables edge auto-scroll while dragging when there is no listener or it
        // returns false.
        return if (onItemTouchListener?.canScrollToSort() ?: false) {
            super.interpolateOutOfBoundsScroll(recyclerView, viewSize, viewSizeOutOfBounds, totalSize, msSinceStartScroll)
        } else 0
    }

    /**
     * All positions in this contract are adapter positions, including any header rows.
     */
    interface OnItemTouchListener {

        fun firstAllowedDragPosition(): Int
        fun lastAllowedDragPosition(): Int
        fun onMove(fromPosition: Int, toPosition: Int)
        fun isLongPressDragEnabled(): Boolean
        fun canScrollToSort(): Boolean
        fun onMoveEnd()
        fun onSwiped(position: Int)

    }

    fun setOnItemTouchListener(onItemTouchListener: OnItemTouchListener) {
        this.onItemTouchListener = onItemTouchListener
    }
}
