/*
 * Shows one income or withdrawal record per list row. BaseQuickAdapter calls convert for each item
 * it binds, and convert writes the item's amount, title and time into the row.
 */
package com.elrevex.accountinfomodule.view.account.sell.income

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.entity.ItemIncomeOrWithdrawInfo

class MyAccountIncomeAdapter(layoutResId: Int, data: MutableList<ItemIncomeOrWithdrawInfo>?) :
    BaseQuickAdapter<ItemIncomeOrWithdrawInfo, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ItemIncomeOrWithdrawInfo) {
        // A null amount shows as "+0" and a null title shows as "-", while a null time leaves the
        // time view blank.
        holder.setText(R.id.tv_money, "+" + (item.amountStr ?: "0"))
        holder.setText(R.id.tv_item_title, item.title ?: "-")
        holder.setText(R.id.tv_item_time, item.createTime ?: "")
    }
}
