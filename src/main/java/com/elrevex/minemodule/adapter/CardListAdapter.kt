/*
 * Quick adapter for ItemCardInfo rows using mine_item_num_card. The card's cover and name come
 * from item.card, and the numbers and count come from the item itself.
 */
package com.elrevex.minemodule.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemCardInfo

/** The user's number cards of one activity: cover, name, card numbers and how many are held; a tap reports the row. */
class CardListAdapter(data: MutableList<ItemCardInfo>) :
    BaseQuickAdapter<ItemCardInfo, BaseViewHolder>(R.layout.mine_item_num_card, data) {

    private var itemClickListener: ((Int) -> Unit)? = null

    fun registerItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ItemCardInfo) {
        Glide.with(context).load(item.card.coverImageUrl).into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_card_name, item.card.cardName)
        // Card numbers are joined with single spaces, so ["08", "15"] shows as "08 15" and an
        // empty list leaves the text blank.
        holder.setText(R.id.tv_card_no, item.cardNoList.joinToString(" "))
        holder.setText(R.id.tv_count, context.getString(R.string.mine_num_card_count, item.count))
        // The index excludes header views, so it matches a position in data.
        holder.itemView.setOnClickListener { itemClickListener?.invoke(holder.layoutPosition - headerLayoutCount) }
    }
}
