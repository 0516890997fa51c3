/*
 * Binds each record into one row of the given layout, showing its amount, a fixed title and its
 * time.
 */
package com.elrevex.accountinfomodule.view.account.recommend.withdraw

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.entity.ItemIncomeOrWithdrawForRecommendInfo

class RecommendAccountWithdrawAdapter(layoutResId: Int, data: MutableList<ItemIncomeOrWithdrawForRecommendInfo>) :
    BaseQuickAdapter<ItemIncomeOrWithdrawForRecommendInfo, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ItemIncomeOrWithdrawForRecommendInfo) {
        // A missing amount shows as "0" and a missing time shows as empty text.
        holder.setText(R.id.tv_money, item.amountStr ?: "0").setText(R.id.tv_item_title, "提现").setText(R.id.tv_item_time, item.buyerTime ?: "")
    }

}
