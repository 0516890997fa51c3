/*
 * Fills each mine_item_lead_list row with a leading request's rank, the bidder's nickname, the
 * amount and a Glide-loaded avatar.
 */
package com.elrevex.minemodule.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ListEntity

/** The leading purchase requests for an amber: rank, bidder and amount. */
class LeadListAdapter(data: MutableList<ListEntity>) :
    BaseQuickAdapter<ListEntity, BaseViewHolder>(R.layout.mine_item_lead_list, data) {

    override fun convert(holder: BaseViewHolder, item: ListEntity) {
        // The rank comes from the item's sort field, not from the row position, so the order of
        // the data does not change the number shown.
        holder.setText(R.id.tv_rank, item.sort.toString())
        holder.setText(R.id.tv_nickname, item.nickname)
        // The yuan sign is prepended to amounts as given, with no rounding or formatting.
        holder.setText(R.id.tv_amount, "￥" + item.amounts)
        Glide.with(context).load(item.avatarurl).into(holder.getView(R.id.iv_avatar))
    }
}
