/*
 * Binds a list of bank entries to rows that show the bank name and reports taps on a row to one
 * listener as the row's position. The listener is stored by registerOnItemClickListener and read
 * when a click happens.
 */
package com.elrevex.accountinfomodule.view.yibao.create

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.entity.ItemYiBaoBankEntity

class BankListAdapter(layoutResId: Int, data: MutableList<ItemYiBaoBankEntity>) : BaseQuickAdapter<ItemYiBaoBankEntity, BaseViewHolder>(layoutResId, data) {

    /**
     * Only one listener is held; registering again replaces it, and while it is null taps do
     * nothing.
     */
    private var itemClickListener: ((position:Int)->Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ItemYiBaoBankEntity) {
        holder.setText(R.id.item_bank_name, item.name)
        // The position is read when the click happens rather than when the row is bound, so it
        // matches the row's current place in the layout.
        holder.itemView.setOnClickListener { itemClickListener?.invoke(holder.layoutPosition) }
    }

    fun registerOnItemClickListener(itemClickListener: (position:Int)->Unit) {
        this.itemClickListener = itemClickListener
    }

}
