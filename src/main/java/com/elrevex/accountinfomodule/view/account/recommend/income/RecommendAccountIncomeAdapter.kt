/*
 * Binds each recommend-income record to a list row: the amount gets a plus sign, and null fields
 * fall back to placeholder text.
 */
package com.elrevex.accountinfomodule.view.account.recommend.income

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.entity.ItemIncomeOrWithdrawForRecommendInfo

class RecommendAccountIncomeAdapter(layoutResId: Int, data: MutableList<ItemIncomeOrWithdrawForRecommendInfo>?) :
    BaseQuickAdapter<ItemIncomeOrWithdrawForRecommendInfo, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ItemIncomeOrWithdrawForRecommendInfo) {
        // A null amount shows as "+0", a null description as "-" and a null time as empty text.
        holder.setText(R.id.tv_money, "+${item.amountStr ?: "0"}")
        holder.setText(R.id.tv_item_title, item.desc ?: "-")
        holder.setText(R.id.tv_item_time, item.buyerTime ?: "")
    }
}
