/*
 * Shows each video under review as one row, binding only its title into the fixed audit layout; no
 * clicks are wired here.
 */
package com.elrevex.creator.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.creator.entity.AuditVideoList
import com.valmelio.creator.R

/** The channel's videos still in review. */
class AuditAdapter(data: MutableList<AuditVideoList>) :
    BaseQuickAdapter<AuditVideoList, BaseViewHolder>(R.layout.item_creator_audit, data) {

    override fun convert(holder: BaseViewHolder, item: AuditVideoList) {
        holder.setText(R.id.tv_name, item.title)
    }
}
