/*
 * Binds each resale record to a list row, showing its usable amount with a plus sign, its title
 * and its creation time.
 */
package com.elrevex.accountinfomodule.view.yibao.account.tab.resale

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.entity.ItemYiBaoResaleInfo

class ResaleHistoryAdapter(
    layoutResId: Int,
    data: MutableList<ItemYiBaoResaleInfo>?
) :
    BaseQuickAdapter<ItemYiBaoResaleInfo, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ItemYiBaoResaleInfo) {
        // Null fields fall back to "0", "-" and an empty string, so a missing amount shows as
        // "+0".
        holder.setText(R.id.tv_money, "+${item.operate_copyright_usable ?: "0"}")
            .setText(R.id.tv_item_title, item.title ?: "-")
            .setText(R.id.tv_item_time, item.createTime ?: "")
    }
}
