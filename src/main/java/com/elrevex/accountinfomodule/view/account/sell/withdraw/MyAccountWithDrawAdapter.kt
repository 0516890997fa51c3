/*
 * Binds each income-or-withdraw item to the row layout supplied by its owner, over a list the
 * owner mutates and notifies.
 */
package com.elrevex.accountinfomodule.view.account.sell.withdraw

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.entity.ItemIncomeOrWithdrawInfo

class MyAccountWithDrawAdapter(resId:Int, data: MutableList<ItemIncomeOrWithdrawInfo>) :
    BaseQuickAdapter<ItemIncomeOrWithdrawInfo, BaseViewHolder>(resId, data) {

    override fun convert(helper: BaseViewHolder, item: ItemIncomeOrWithdrawInfo) {
        // Null fields fall back to "0" for the amount, "-" for the title and an empty time.
        helper.setText(R.id.tv_money,item.amountStr?:"0")
        helper.setText(R.id.tv_item_title,item.title?:"-")
        helper.setText(R.id.tv_item_time,item.createTime?:"")
    }
}
