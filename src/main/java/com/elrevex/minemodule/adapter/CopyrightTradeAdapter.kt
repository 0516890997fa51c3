package com.elrevex.minemodule.adapter

import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemCopyrightTrade

/** The copyright trading entries: icon, name and colour; a tap reports the adapter position (the header counted). */
class CopyrightTradeAdapter(layoutResId: Int, data: MutableList<ItemCopyrightTrade>) :
    BaseQuickAdapter<ItemCopyrightTrade, BaseViewHolder>(layoutResId, data) {

    /**
     * Starts null, so taps before registerItemClickListener do nothing.
     */
    private var itemClickListener: ((Int) -> Unit)? = null

    fun registerItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ItemCopyrightTrade) {
        Glide.with(context).load(item.itemIco).into(holder.getView<ImageView>(R.id.item_ico))
        holder.setText(R.id.item_name, item.itemName)
        // Color.parseColor throws on a malformed or null string; runCatching turns that into null,
        // and such a row's background is then left unchanged.
        runCatching { Color.parseColor(item.itemBgColor) }.getOrNull()?.let { holder.itemView.setBackgroundColor(it) }
        // layoutPosition is read when the tap happens, not when the row is bound, and it counts
        // header rows: with one header, the first entry reports 1.
        holder.itemView.setOnClickListener { itemClickListener?.invoke(holder.layoutPosition) }
    }
}
