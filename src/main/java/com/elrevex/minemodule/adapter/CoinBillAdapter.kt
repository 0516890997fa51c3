/*
 * Binds each score record to a mine_item_coin_bill row by copying three fields into text views; it
 * keeps no state and handles no taps.
 */
package com.elrevex.minemodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.CoinBillEntity

/**
 * The score detail rows: who, what, when.
 */
class CoinBillAdapter(data: MutableList<CoinBillEntity>) :
    BaseQuickAdapter<CoinBillEntity, BaseViewHolder>(R.layout.mine_item_coin_bill, data) {

    override fun convert(holder: BaseViewHolder, item: CoinBillEntity) {
        // The sender's nickname is shown first; when from_nickname is null the row falls back to
        // the record's own nickname.
        holder.setText(R.id.tv_name, item.from_nickname ?: item.nickname)
        holder.setText(R.id.tv_operate, item.operate)
        holder.setText(R.id.tv_time, item.create_time)
    }
}
