/*
 * Binds each ItemWithDraw row with the customer name, the creation time as month, day, hour and
 * minute, an amount shown with a sign, and a background that alternates by row.
 */
package com.elrevex.oldprojectmodule.view.income.passsale.channel

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.ItemWithDraw
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChannelIncomeDetailAdapter(layoutResId: Int, data: MutableList<ItemWithDraw>?) : BaseQuickAdapter<ItemWithDraw, BaseViewHolder>(layoutResId, data) {

    private val afterSdf = SimpleDateFormat("MM月dd日 HH:mm", Locale.SIMPLIFIED_CHINESE)
    override fun convert(holder: BaseViewHolder, item: ItemWithDraw) {
        val createTime = try {
            // A null time becomes 0 and is formatted as that instant rather than left blank. Only
            // a thrown exception gives an empty string.
            val createTime = item.create_time ?: 0L
            afterSdf.format(Date(createTime))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        holder.setText(R.id.item_title, item.customer_name)
        holder.setText(R.id.item_time, createTime)
        // Amounts without a minus get a plus, so "12" shows "+12" and "-3" stays "-3".
        holder.setText(R.id.item_deposit_num, item.operate_copyright_usable?.let { if (!it.contains("-")) "+$it" else it })
        // Even layout positions are white and odd ones use the tinted colour.
        val rowColor = if (holder.layoutPosition % 2 == 0) Color.WHITE else ContextCompat.getColor(context, com.valmelio.resourcelib.R.color.color_F9FAFD)
        holder.getView<View>(R.id.item_bg_view)
            .setBackgroundColor(rowColor)
    }
}
