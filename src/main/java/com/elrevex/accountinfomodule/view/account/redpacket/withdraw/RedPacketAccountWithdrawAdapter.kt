/*
 * Binds each withdrawal-detail record to a list row, writing its amount, title and creation time
 * into three text views.
 */
package com.elrevex.accountinfomodule.view.account.redpacket.withdraw

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.entity.ItemRedPacketIncomeWithdrawInfo

//提现明细adapter
class RedPacketAccountWithdrawAdapter(
    layoutResId: Int,
    data: MutableList<ItemRedPacketIncomeWithdrawInfo>?
) : BaseQuickAdapter<ItemRedPacketIncomeWithdrawInfo, BaseViewHolder>(layoutResId, data) {
    /**
     * A null field still overwrites the recycled row's text: a missing amount shows "0", and a
     * missing title or time shows an empty string.
     */
    override fun convert(holder: BaseViewHolder, item: ItemRedPacketIncomeWithdrawInfo) {
        holder.setText(R.id.tv_money, item.amountStr ?: "0")
        holder.setText(R.id.tv_item_title, item.title ?: "")
        holder.setText(R.id.tv_item_time, item.createTime ?: "")
    }

}
