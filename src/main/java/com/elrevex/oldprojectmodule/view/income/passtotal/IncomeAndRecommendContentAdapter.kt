/*
 * Renders purchase-history rows grouped by calendar day, using create_time formatted as yyyy/MM/dd
 * as the grouping key. A row shows its date only when the previous data row falls on a different
 * day. The divider and card background depend on whether the next row shares that day, so rows of
 * one day join into a single card. The last row of each day, and the last row of the list, get a
 * rounded-bottom drawable and no divider. Adapter positions have headerLayoutCount subtracted
 * before they index into data.
 */
package com.elrevex.oldprojectmodule.view.income.passtotal

import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.ItemBuyHistoryEntity

import java.text.SimpleDateFormat
import java.util.Locale

class IncomeAndRecommendContentAdapter(layoutResId: Int, data: MutableList<ItemBuyHistoryEntity>) :
    BaseQuickAdapter<ItemBuyHistoryEntity, BaseViewHolder>(layoutResId, data) {

    /**
     * This formatter both builds the displayed date and produces the key that neighbouring rows
     * are compared by.
     */
    private val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.CHINESE)
    private val sdfTime = SimpleDateFormat("HH:mm", Locale.CHINESE)

    override fun convert(holder: BaseViewHolder, item: ItemBuyHistoryEntity) {
        // Only the first data row after any headers shows the first-title view.
        if (holder.layoutPosition - headerLayoutCount == 0) {
            holder.setVisible(R.id.tv_first_title, true)
        } else {
            holder.setGone(R.id.tv_first_title, true)
        }
        try {
            // A null create_time is formatted as 0L, the epoch start, rather than left blank, and
            // any formatting failure shows "-".
            holder.setText(R.id.item_data_time, sdf.format(item.create_time ?: 0L))
        } catch (e: Exception) {
            e.printStackTrace()
            holder.setText(R.id.item_data_time, "-")
        }
        try {
            holder.setText(R.id.item_hour_time, sdfTime.format(item.create_time ?: 0L))
        } catch (e: Exception) {
            e.printStackTrace()
            holder.setText(R.id.item_hour_time, "-")
        }
        // For example, a buyPrice of 12 and a buyCount of 3 display as "12   x3", and null values
        // display as 0.
        holder.setText(
            R.id.item_buy_count,
            "${item.buyPrice ?: 0}   x${item.buyCount ?: 0}"
        )
        holder.setText(R.id.item_order_id, "订单号 ${item.orderNumber ?: "-"}")
        holder.setText(R.id.item_tv_income, "￥${item.artistIncome ?: "0"}")
        // 相同则隐藏
        val itemCreateTime = sdf.format(item.create_time ?: 0L)
        // The first-row test short-circuits, so it stops the lookup of the previous row from
        // reaching data index -1.
        if (holder.layoutPosition - headerLayoutCount == 0
            || itemCreateTime != sdf.format(
                data[holder.layoutPosition - 1 - headerLayoutCount].create_time ?: 0L
            )
        ) {
            holder.setVisible(R.id.item_data_time, true)
        } else {
            holder.setGone(R.id.item_data_time, true)
        }

        // 卡片圆角与背景
        if (data.size == (holder.layoutPosition - headerLayoutCount) + 1) {
            // The last data row has no next row to compare with, so it always closes its group
            // with the rounded bottom.
            holder.setGone(R.id.item_line, true)
            holder.getView<View>(R.id.item_content_card)
                .setBackgroundResource(com.valmelio.resourcelib.R.drawable.bg_btm_radius3_efefef)
        } else {
            // If the next row has the same date, this row shows a divider and a flat background so
            // the two cards join. Otherwise the rounded bottom ends the day's group.
            if (itemCreateTime == sdf.format(
                    data[
                            holder.layoutPosition + 1 - headerLayoutCount
                    ].create_time ?: 0L
                )
            ) {
                holder.setVisible(R.id.item_line, true)
                holder.getView<View>(R.id.item_content_card)
                    .setBackgroundColor(
                        ContextCompat.getColor(context, com.valmelio.resourcelib.R.color.color_EFEFEF)
                    )
            } else {
                holder.setGone(R.id.item_line, true)
                holder.getView<View>(R.id.item_content_card)
                    .setBackgroundResource(com.valmelio.resourcelib.R.drawable.bg_btm_radius3_efefef)
            }
        }
    }

}
