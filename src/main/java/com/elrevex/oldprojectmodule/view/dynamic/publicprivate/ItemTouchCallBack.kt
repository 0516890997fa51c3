/*
 * Supplies ItemTouchHelper with drag and swipe rules for a RecyclerView and passes the resulting
 * gestures to an OnItemTouchListener. getMovementFlags decides for each row which directions are
 * allowed, onMove checks each proposed swap before reporting it, and clearView signals that a
 * gesture has ended. Header rows of a BaseQuickAdapter are excluded from dragging. When a listener
 * is set, it also controls long-press start, the first-slot rule, the last draggable position and
 * edge auto-scroll.
 */
package com.elrevex.oldprojectmodule.view.dynamic.publicprivate

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

class ItemTouchCallBack : ItemTouchHelper.Callback() {

    /**
     * Optional; every read of it has a fallback for null, so the callback works before
     * setOnItemTouchListener is called.
     */
    private var onItemTouchListener: OnItemTouchListener? = null

    private val TAG =  "drag"


    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        Log.i(TAG,"getMovementFlags${viewHolder.adapterPosition}")

        // Grid layouts drag in all four directions with no swipe; any other layout manager drags
        // vertically and swipes right.
        return if (recyclerView.layoutManager is GridLayoutManager ||
            recyclerView.layoutManager is StaggeredGridLayoutManager) {
            val dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN
            val adapter: RecyclerView.Adapter<*>? = recyclerView.adapter

            // Header views of a BaseQuickAdapter take the first adapter positions, so with one
            // header the first content row sits at position 1.
            val headCount = if (adapter is BaseQuickAdapter<*, *>) adapter.headerLayoutCount else 0
            //第一个标签不能移动
            var movementFlag = if (viewHolder.adapterPosition < headCount) {
                0
            } else {
                dragFlags
            }
            //如果是第一个  不让往前移动
            if (viewHolder.adapterPosition - headCount == 0) {
                movementFlag = if (onItemTouchListener == null || onItemTouchListener!!.allowedDragFirst()) {
                    movementFlag
                } else {
                    0
                }
            }
            //超过最后允许拖动位置的不让移动
            if (viewHolder.adapterPosition > onItemTouchListener?.lastAllowedDragPosition() ?: 0) {
                movementFlag = 0
            }
            // Swipe flags are 0 here, so grid rows can only be dragged.
            ItemTouchHelper.Callback.makeMovementFlags( movementFlag,0)

        } else {
            ItemTouchHelper.Callback.makeMovementFlags( ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.RIGHT)
        }
    }

    //移动位置
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        Log.i(TAG,"onMove")

        val fPos: Int = viewHolder.adapterPosition
        val tPos: Int = target.adapterPosition
        val adapter: RecyclerView.Adapter<*>? = recyclerView.adapter
        val headCount = if (adapter is BaseQuickAdapter<*, *>) adapter.headerLayoutCount else 0

        // 如果拖动的item是标题，则-不移动-&&-如果移动的顺序不对，则-不移动-
        return if (viewHolder.adapterPosition < headCount) {
            false
        } else {
            // Rejects dropping onto the first content slot when the listener forbids it, and
            // rejects targets past the last adapter item.
            if (tPos - headCount == 0 && onItemTouchListener != null && !onItemTouchListener!!.allowedDragFirst()) {
                return false
            }
            if (tPos > (adapter?.itemCount ?: 0) - 1) {
                return false
            }

            // The adapter is not reordered here, so the listener must apply the swap. An exception
            // from it is logged and swallowed, and true is still returned, so the helper treats
            // the move as done.
            try {
                onItemTouchListener?.onMove(fPos, tPos)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("xiang", "错误：" + e.message)
            }

            true
        }
    }

    //侧滑的时候
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        Log.i(TAG,"onSwiped")

        val fPos = viewHolder.adapterPosition
        onItemTouchListener?.onSwiped(fPos)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        Log.i(TAG,"onSelectedChanged")
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Runs once the dragged or swiped view is released, after the last onMove.
        onItemTouchListener?.onMoveEnd()
        super.clearView(recyclerView, viewHolder)
    }

    override fun isLongPressDragEnabled(): Boolean {
        return onItemTouchListener?.isLongPressDragEnabled() ?: super.isLongPressDragEnabled()
    }

    override fun interpolateOutOfBoundsScroll(recyclerView: RecyclerView, viewSize: Int, viewSizeOutOfBounds: Int, totalSize: Int, msSinceStartScroll: Long): Int {

        // Returning 0 stops auto-scrolling when a dragged item nears the edge; a null listener
        // also gives 0.
        return if (onItemTouchListener?.canScrollToSort() == true) {
            super.interpolateOutOfBoundsScroll(recyclerView, viewSize, viewSizeOutOfBounds, totalSize, msSinceStartScroll)
        } else {
            0
        }
    }


    fun setOnItemTouchListener(onItemTouchListener: OnItemTouchListener) {
        this.onItemTouchListener = onItemTouchListener
    }

    interface OnItemTouchListener {
        //能否拖动到第一个位置
        fun allowedDragFirst(): Boolean

        //最后一个能拖动到的位置
        fun lastAllowedDragPosition(): Int

        //拖动到边缘时能否滚动
        fun canScrollToSort(): Boolean

        //拖动换位时触发
        fun onMove(fromPosition: Int, toPosition: Int)

        /**
         * Receives the swiped row's adapter position; only non-grid layouts enable swiping, and
         * only to the right.
         */
        fun onSwiped(position: Int)

        //是否支持长按移动，如果返回false，需要自己主动调用方法
        fun isLongPressDragEnabled(): Boolean

        fun onMoveEnd()
    }
}
