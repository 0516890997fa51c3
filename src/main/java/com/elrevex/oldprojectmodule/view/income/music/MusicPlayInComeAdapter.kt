/*
 * Binds each income record to a row: order number, title, formatted time, signed amount, a copy
 * button and an alternating row background. The activity supplies the data list and registers the
 * copy callback, which receives the index inside that list rather than the adapter position.
 */
package com.elrevex.oldprojectmodule.view.income.music

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.ItemMusicIncomeInfo
import java.text.SimpleDateFormat
import java.util.Locale

class MusicPlayInComeAdapter(layoutResId: Int, data: MutableList<ItemMusicIncomeInfo>):
    BaseQuickAdapter<ItemMusicIncomeInfo, BaseViewHolder>(layoutResId, data) {

    private var onItemCopyClickListener: ((position:Int) -> Unit)? = null
    /**
     * Parses createTime in the full date-time pattern; formatSdf then renders it as month, day and
     * time without the year.
     */
    private var sfd = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
    private var formatSdf = SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINESE)

    override fun convert(holder: BaseViewHolder, item: ItemMusicIncomeInfo) {
        holder.setText(R.id.item_trade_number, item.orderNumber)
        holder.setText(R.id.item_title, item.bizName)
        try {
            val initDate = sfd.parse(item.createTime)
            val date = formatSdf.format(initDate)
            holder.setText(R.id.item_time, date)
        } catch (e: Exception) {
            holder.setText(R.id.item_time, item.createTime)
        }
        // Negative amounts keep their sign and all others get a leading plus, so 5.00 shows as
        // +5.00.
        holder.setText(R.id.item_deposit_num,
            if (item.amount?.startsWith("-") == true) item.amount else "+" + item.amount
        )
        holder.getView<View>(R.id.item_btn_copy).visibility = if (TextUtils.isEmpty(item.orderNumber)) View.GONE else View.VISIBLE
        // Striping uses layoutPosition, which includes header rows, so with one header the first
        // record sits at position 1 and gets the tinted colour.
        holder.getView<View>(R.id.item_bg_view).setBackgroundColor(if (holder.layoutPosition % 2 == 0)  Color.WHITE else  ContextCompat.getColor(context, com.valmelio.resourcelib.R.color.color_F9FAFD))
        // Each bind sets a new listener, replacing the one left on a recycled view.
        holder.getView<View>(R.id.item_btn_copy).setOnClickListener {
            // layoutPosition counts header views; report the index into the data list
            onItemCopyClickListener?.invoke(holder.layoutPosition - headerLayoutCount)
        }
    }


    fun registerItemCopyClickListener(onItemCopyClickListener:(position:Int) -> Unit) {
        this.onItemCopyClickListener = onItemCopyClickListener
    }
}
