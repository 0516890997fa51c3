/*
 * Binds each sales record to a row and groups the rows by calendar day. The date label shows only
 * on the first row of a day. The divider and the rounded-bottom card are chosen by comparing with
 * the next row's day. Because a row's look depends on its neighbours in data, positions are
 * shifted by headerLayoutCount, and a row already bound must be rebound when rows are added after
 * it.
 */
package com.elrevex.oldprojectmodule.view.buyhistory

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.ItemBuyHistoryEntity
import java.text.SimpleDateFormat
import java.util.Locale

class BuyHistoryAdapter(layoutResId: Int, data: MutableList<ItemBuyHistoryEntity>?) :
    BaseQuickAdapter<ItemBuyHistoryEntity, BaseViewHolder>(layoutResId, data) {

    /**
     * This yyyy/MM/dd string is both the displayed date and the key used to compare neighbouring
     * rows.
     */
    private val sdf: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.CHINESE)
    private val sdfTime: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.CHINESE)

    override fun convert(holder: BaseViewHolder, item: ItemBuyHistoryEntity) {
        // A null create_time is formatted as epoch 0, and any formatting exception falls back to
        // "-".
        try {
            holder.setText(
                R.id.item_data_time,
                sdf.format(item.create_time ?: 0L)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            holder.setText(R.id.item_data_time, "-")
        }
        try {
            holder.setText(
                R.id.item_hour_time,
                sdfTime.format(item.create_time ?: 0L)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            holder.setText(R.id.item_hour_time, "-")
        }
        // For example, a buyPrice of 9.9 and a buyCount of 2 show as "9.9   x2". Missing values
        // show as 0.
        holder.setText(
            R.id.item_buy_count,
            "${item.buyPrice ?: 0}   x${item.buyCount ?: 0}"
        )
        holder.setText(R.id.item_order_id, "订单号 ${item.orderNumber ?: "-"}")
        holder.setText(R.id.item_tv_income, "￥${item.artistIncome ?: "0"}")

        val currentTime = sdf.format(item.create_time ?: 0L)
        // layoutPosition minus headerLayoutCount is the index into data, so 0 means the first
        // record.
        if (holder.layoutPosition - headerLayoutCount != 0) {//不是首个
            val upDataTime = sdf.format(data[holder.layoutPosition - 1 - headerLayoutCount].create_time ?: 0L)
            if (upDataTime == currentTime) {//同一天的，设置日期不显示
                holder.setGone(R.id.item_data_time, true)
            } else//隔天的，显示日期
                holder.setVisible(R.id.item_data_time, true)
        } else {//首个，显示日期
            holder.setVisible(R.id.item_data_time, true)
        }
        // The last record closes its day group, so it gets no divider and gets the rounded bottom
        // background.
        if (data.size == holder.layoutPosition - headerLayoutCount + 1) {//是最后一个
            holder.setGone(R.id.item_line, true)//不显示下划线
            holder.getView<View>(R.id.item_content_card)
                .setBackgroundResource(com.valmelio.resourcelib.R.drawable.bg_btm_radius3_efefef)
        } else {//不是最后一个
            // If the next record falls on the same day, the card keeps a flat background with a
            // divider. Otherwise this row ends the day and gets rounded corners.
            val nextDataTime =
                sdf.format(data[holder.layoutPosition + 1 - headerLayoutCount].create_time ?: 0L)
            if (currentTime == nextDataTime) {//设置为同一天，显示下划线
                holder.setVisible(R.id.item_line, true)
                holder.getView<View>(R.id.item_content_card)
                    .setBackgroundColor(ContextCompat.getColor(context, com.valmelio.resourcelib.R.color.color_EFEFEF))
            } else {//设置为不是同一天，不显示下划线，并设置圆角
                holder.setGone(R.id.item_line, true)
                holder.getView<View>(R.id.item_content_card)
                    .setBackgroundResource(com.valmelio.resourcelib.R.drawable.bg_btm_radius3_efefef)
            }
        }
    }
}
