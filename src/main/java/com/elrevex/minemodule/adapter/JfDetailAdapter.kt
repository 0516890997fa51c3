/*
 * Binds each integral record to a row showing its reason, time and change; it holds no state and
 * handles no clicks.
 */
package com.elrevex.minemodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemJFDetail

/**
 * The integral records: what earned them, when, and the change.
 */
class JfDetailAdapter(layoutResId: Int, data: MutableList<ItemJFDetail>) :
    BaseQuickAdapter<ItemJFDetail, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ItemJFDetail) {
        holder.setText(R.id.tv_desc, item.increment_desc)
        holder.setText(R.id.tv_time, item.create_time)
        // A plus sign is always prefixed to the value, so 5 shows as +5.
        holder.setText(R.id.tv_integral, "+${item.increment_integral}")
    }
}
