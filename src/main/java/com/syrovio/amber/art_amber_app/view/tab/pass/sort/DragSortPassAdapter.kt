/*
 * Adapter for a drag-sortable list of pass items that shows each item's name, artist and card
 * image and reorders its backing list as the touch callback reports moves. During a drag, onMove
 * swaps neighbouring entries one step at a time and notifies only the moved row. When the drag
 * ends, onMoveEnd rebinds every row and then calls the registered drag listener.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.sort

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.entity.ItemTabPassEntity
import com.syrovio.amber.art_amber_app.view.tab.pass.PassListTouchCallBack
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valmelio.resourcelib.ext.addUrlZipParams
import java.util.Collections

class DragSortPassAdapter(layoutResId: Int, data: MutableList<ItemTabPassEntity>) :
    BaseQuickAdapter<ItemTabPassEntity, BaseViewHolder>(layoutResId, data), PassListTouchCallBack.OnItemTouchListener {

    private var onDragListener:(()->Unit)?=null

    override fun convert(holder: BaseViewHolder, item: ItemTabPassEntity) {
        // A null name or artist is shown as "-", and a null image URL is passed to Coil as null.
        holder.setText(R.id.small_tv_pass_name,"${item.specialName ?: "-"}")
        holder.setText(R.id.small_tv_pass_owner,"${item.artistName?:"-"}")

        val cardImage = holder.getView<ImageView>(R.id.small_item_pass_card)
        Coil.imageLoader(cardImage.context).enqueue(
            ImageRequest.Builder(cardImage.context)
                .data(item.specialImg?.addUrlZipParams())
                .target(cardImage)
                .build()
        )

    }

    override fun onMove(fromPosition: Int, toPosition: Int) {
        //拖动过程中实时刷新所有item的排序数据
        if (fromPosition < toPosition) {
            // Moving down shifts the item one slot at a time: from 1 to 3 with no header swaps
            // (1,2) and then (2,3). Adapter positions are reduced by headerLayoutCount to index
            // data.
            for (i in fromPosition until toPosition) {
                Collections.swap(data, i-headerLayoutCount, i + 1-headerLayoutCount)
            }
        } else {
            // Moving up works the same way in reverse, from fromPosition back to toPosition + 1.
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(data, i-headerLayoutCount, i - 1-headerLayoutCount)
            }
        }
        //刷新拖动项的位置(加上头部)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onSwiped(position: Int) {

    }

    override fun onMoveEnd() {
        // Every row is rebound after the drag, and only then is the listener invoked.
        notifyDataSetChanged()
        onDragListener?.invoke()
    }

    override fun lastAllowedDragPosition(): Int {
        return data.size-1
    }

    override fun firstAllowedDragPosition(): Int {
        return 0
    }

    override fun canScrollToSort(): Boolean {
        return true
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    fun registerOnDragListener(onDragListener:()->Unit){
        this.onDragListener = onDragListener
    }

}
