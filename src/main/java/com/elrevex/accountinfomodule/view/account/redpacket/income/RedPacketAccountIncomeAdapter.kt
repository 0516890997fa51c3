/*
 * Binds each income entry to one row showing its amount, title and time, using fallback text
 * wherever a field is null.
 */
package com.elrevex.accountinfomodule.view.account.redpacket.income

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.entity.ItemRedPacketIncomeWithdrawInfo

class RedPacketAccountIncomeAdapter(layoutResId: Int, data: MutableList<ItemRedPacketIncomeWithdrawInfo>?) : BaseQuickAdapter<ItemRedPacketIncomeWithdrawInfo, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ItemRedPacketIncomeWithdrawInfo) {
        // The plus sign is put before whatever amountStr holds; a null amount shows as "+0", a
        // null title as "-" and a null time as blank.
        holder.setText(R.id.tv_money,"+${item.amountStr ?: "0"}")
        holder.setText(R.id.tv_item_title, item.title ?: "-")
        holder.setText(R.id.tv_item_time, item.createTime ?: "")
    }
}
