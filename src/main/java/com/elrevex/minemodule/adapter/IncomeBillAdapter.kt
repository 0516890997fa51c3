/*
 * Binds each earnings record to a mine_item_income_bill row of four text fields; it keeps no state
 * and handles no taps.
 */
package com.elrevex.minemodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.IncomeBillEntity

/**
 * The earnings rows: who, what, when and the amount.
 */
class IncomeBillAdapter(data: MutableList<IncomeBillEntity>) :
    BaseQuickAdapter<IncomeBillEntity, BaseViewHolder>(R.layout.mine_item_income_bill, data) {

    override fun convert(holder: BaseViewHolder, item: IncomeBillEntity) {
        holder.setText(R.id.tv_name, item.nickname)
        holder.setText(R.id.tv_operate, item.operate)
        holder.setText(R.id.tv_time, item.create_time)
        // The amount is shown as the preformatted total_amount_format string; no number formatting
        // happens here.
        holder.setText(R.id.tv_amount, item.total_amount_format)
    }
}
