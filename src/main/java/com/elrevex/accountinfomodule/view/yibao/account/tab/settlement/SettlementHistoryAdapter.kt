/*
 * Binds each settlement record to one row of the given layout. The title and operation text are
 * fixed, while the amount and time come from the item. A null realAmount shows as "-0" and a null
 * createTime as empty text.
 */
package com.elrevex.accountinfomodule.view.yibao.account.tab.settlement

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.entity.ItemYiBaoSettlementInfo

class SettlementHistoryAdapter(@LayoutRes layoutResId:Int, data:MutableList<ItemYiBaoSettlementInfo>?):
    BaseQuickAdapter<ItemYiBaoSettlementInfo, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ItemYiBaoSettlementInfo) {
        holder.setText(R.id.tv_item_title, "账户自动结算")
        holder.setText(R.id.tv_money,"-${item.realAmount ?: "0"}")
        holder.setText(R.id.tv_item_operate_name, "转账至银行卡")
        holder.setText(R.id.tv_item_time,item.createTime ?: "")
    }
}
