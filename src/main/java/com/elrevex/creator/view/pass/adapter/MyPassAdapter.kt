package com.elrevex.creator.view.pass.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.creator.entity.OrderListEntity
import com.elrevex.creator.entity.PassListEntity
import com.valmelio.creator.R
import java.util.Collections

/**
 * The flat "my PASS" list. sortNums holds the order number of each row's slot; after a drag each
 * pass takes the number of the slot it landed in, and the new order is handed to the listener.
 */
class MyPassAdapter(data: MutableList<PassListEntity>, private val sortNums: MutableList<String>) :
    BaseQuickAdapter<PassListEntity, BaseViewHolder>(R.layout.creator_item_my_pass, data) {

    interface OnOrderListener {
        fun onOrderList(data: MutableList<OrderListEntity>)
    }

    private var orderListener: OnOrderListener? = null

    fun setOnOrderListener(listener: OnOrderListener) {
        orderListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: PassListEntity) {
        holder.setText(R.id.tv_pass_name, item.specialName ?: "")
            .setText(R.id.tv_artist_name, item.artistName ?: "")
    }

    /** Moves a row between two list positions (header excluded). */
    fun onItemMove(from: Int, to: Int) {
        Collections.swap(data, from, to)
        notifyItemMoved(from + headerLayoutCount, to + headerLayoutCount)
    }

    fun onDragEnd() {
        orderListener?.onOrderList(data.mapIndexed { i, pass -> OrderListEntity(pass.specialId ?: "", sortNums.getOrElse(i) { "" }) }.toMutableList())
    }
}
