/*
 * Binds one ranked offer per row from a single layout.
 */
package com.elrevex.artistmodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ListEntity

/** The offers ranked for an amber: place, buyer and amount. */
class LeadListAdapter(data: MutableList<ListEntity>) : BaseQuickAdapter<ListEntity, BaseViewHolder>(R.layout.artist_item_lead_list, data) {
    override fun convert(holder: BaseViewHolder, item: ListEntity) {
        // toString turns the rank into plain text, so a rank of 1 shows "1".
        holder.setText(R.id.tv_sort, item.sort.toString())
        holder.setText(R.id.tv_nickname, item.nickname)
        // The yuan sign is put in front of the amount as given: "120" shows "¥120".
        holder.setText(R.id.tv_amounts, "¥" + item.amounts)
    }
}
