/*
 * ItemTouchHelper callback that lets a RecyclerView reorder items by dragging, while a listener
 * decides which adapter positions may move. getMovementFlags and onMove both limit dragging to the
 * range from firstAllowedDragPosition to lastAllowedDragPosition. Each accepted move is forwarded
 * to the listener's onMove, and releasing an item reports onMoveEnd. Set the listener before
 * touches start; without it, both bounds fall back to 0, so only position 0 can be dragged.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

class PassListTouchCallBack: ItemTouchHelper.Callback() {

    private val TAG = "drag"

    private var onItemTouchListener:OnItemTouchListener? = null
    interface OnItemTouchListener{
        fun onMoveEnd()
        fun onMove(from: Int, target: Int)
        fun onSwiped(position: Int)
        fun canScrollToSort(): Boolean
        fun isLongPressDragEnabled():Boolean
        fun firstAllowedDragPosition():Int
        fun lastAllowedDragPosition():Int
    }

    fun setOnItemTouchListener(onItemTouchListener: OnItemTouchListener){
        this.onItemTouchListener = onItemTouchListener
    }

    /**
     * Grids may drag in all four directions and lists only up and down, and the swipe flags are
     * always 0. Example: with bounds 1 and 5, positions 0 and 6 get flags 0 and cannot be picked
     * up.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        Log.i(TAG, "getMovementFlags"+viewHolder.adapterPosition)
        //判断是否为网格布局
        if (recyclerView.layoutManager is GridLayoutManager || recyclerView.layoutManager is StaggeredGridLayoutManager) {
            var dragFlags = 0
            if (recyclerView.adapter is BaseQuickAdapter<*,*>){
                val headerCount = (recyclerView.adapter as BaseQuickAdapter<*,*>).headerLayoutCount
            }
            //这里设置拖动方向，可以传SWIPE_DIR_FLAGS变量也可以传LEFT RIGHT UP DOWN
            dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN
            if (viewHolder.adapterPosition < (onItemTouchListener?.firstAllowedDragPosition()?:0)){
                dragFlags = 0
            }
            if (viewHolder.adapterPosition > (onItemTouchListener?.lastAllowedDragPosition()?:0)){
                dragFlags = 0
            }
            return makeMovementFlags(dragFlags, 0)
        } else {
            var dragFlags = 0
            //这里设置拖动方向，可以传SWIPE_DIR_FLAGS变量也可以传LEFT RIGHT UP DOWN
            dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            if (viewHolder.adapterPosition < (onItemTouchListener?.firstAllowedDragPosition()?:0)){
                dragFlags = 0
            }
            if (viewHolder.adapterPosition > (onItemTouchListener?.lastAllowedDragPosition()?:0)){
                dragFlags = 0
            }
            return makeMovementFlags(dragFlags, 0)
        }
    }

    /**
     * 拖动item时回调
     *
     * @param recyclerView
     * @param viewHolder
     * @param target
     * @return true时onMoved()才会触发
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        Log.i(TAG, "onMove")
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        // The source is checked only against the lower bound, and the target against both bounds.
        // A false return leaves the item where it is; for example, with bounds 1 to 5, dropping
        // over position 6 is refused.
        if (viewHolder.adapterPosition < (onItemTouchListener?.firstAllowedDragPosition()?:0)){
            return false
        }
        if (toPosition > (onItemTouchListener?.lastAllowedDragPosition()?:0)){
            return false
        }
        if (toPosition < (onItemTouchListener?.firstAllowedDragPosition()?:0)){
            return false
        }
        // If the listener throws, the error is logged and the move still returns true.
        try {
            //跟换数据
            onItemTouchListener?.onMove(fromPosition,toPosition)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("dragError", "错误：" + e.message)
        }
        return true
    }

    /**
     * 当滑动定制时触发
     *
     * @param viewHolder
     * @param direction
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        Log.i(TAG, "onSwiped")
        var position = viewHolder.adapterPosition
        // Forwards the swiped adapter position to the listener unchanged.
        onItemTouchListener?.onSwiped(position)
    }

    /**
     * 长按选中Item的时候开始调用
     *
     * @param viewHolder
     * @param actionState
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        Log.i(TAG, "onSelectedChanged")
        super.onSelectedChanged(viewHolder, actionState)
    }

    /**
     * 手指松开的时候调用
     *
     * @param recyclerView
     * @param viewHolder
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Runs each time a drag ends, whether or not any move was accepted, so onMoveEnd also
        // fires after a pick-up that moved nothing.
        onItemTouchListener?.onMoveEnd()
        super.clearView(recyclerView, viewHolder)
    }

    override fun isLongPressDragEnabled(): Boolean {
        // Without a listener, ItemTouchHelper's own default decides whether a long press starts a
        // drag.
        return onItemTouchListener?.isLongPressDragEnabled()?:super.isLongPressDragEnabled()
    }

    /**
     * 拖拽的item滑动边界的回调
     *
     * @param recyclerView
     * @param viewSize
     * @param viewSizeOutOfBounds
     * @param totalSize
     * @param msSinceStartScroll
     * @return
     */
    override fun interpolateOutOfBoundsScroll(recyclerView: RecyclerView, viewSize: Int, viewSizeOutOfBounds: Int, totalSize: Int, msSinceStartScroll: Long): Int {
        // Returning 0 stops auto-scrolling when a dragged item reaches the list edge. Unless
        // canScrollToSort is true, items can only be reordered within the visible area.
        if (onItemTouchListener?.canScrollToSort() == true){
            return super.interpolateOutOfBoundsScroll(recyclerView, viewSize, viewSizeOutOfBounds, totalSize, msSinceStartScroll)
        }else{
            return 0
        }
    }
}
