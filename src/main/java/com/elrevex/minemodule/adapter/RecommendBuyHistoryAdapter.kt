/*
 * Fills one list row per purchase record from the bound item, turning null fields into blank text
 * or fixed defaults rather than the text "null".
 */
package com.elrevex.minemodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemPassRecommendData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A purchase made through the user's recommendation: the buyer, when, how many and the price paid. */
class RecommendBuyHistoryAdapter(layoutResId: Int, data: MutableList<ItemPassRecommendData>) :
    BaseQuickAdapter<ItemPassRecommendData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ItemPassRecommendData) {
        holder.setText(R.id.tv_name, item.customer_name ?: "")
        // A null count reads "×1"; a count of 3 reads "×3".
        holder.setText(R.id.tv_user, "×" + (item.buyCount ?: "1"))
        // create_time is taken as epoch milliseconds and formatted with Locale.CHINA; a null time
        // leaves the field blank.
        holder.setText(R.id.tv_time, item.create_time?.let { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(it)) } ?: "")
        holder.setText(R.id.tv_amount, "￥" + (item.buyPrice ?: "0"))
    }
}
