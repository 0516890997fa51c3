/*
 * Binds each entry to the fixed layout mine_item_sub_special with a single text.
 */
package com.elrevex.minemodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.SubSpecial

/**
 * The passes the user recommends, by pass id.
 */
class SubSpecialAdapter(data: MutableList<SubSpecial>) :
    BaseQuickAdapter<SubSpecial, BaseViewHolder>(R.layout.mine_item_sub_special, data) {

    override fun convert(holder: BaseViewHolder, item: SubSpecial) {
        // The row shows specialId itself as its name; no other field is read.
        holder.setText(R.id.tv_name, item.specialId)
    }
}
