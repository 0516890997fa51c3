/*
 * Binds each ItemWithDraw record into one list row: a status label chosen from the status code, a
 * formatted creation time, the order number and an amount, on a background that alternates by row.
 * Tapping a row's copy button reports that row's layout position to the single callback set
 * through registerItemCopyClickListener, and the caller subtracts any header rows to index its own
 * list.
 */
package com.elrevex.oldprojectmodule.view.income.spread.withdraw

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.ItemWithDraw
import java.text.SimpleDateFormat
import java.util.Locale

class CreatorAccountWithdrawAdapter(layoutResId: Int, data: MutableList<ItemWithDraw>?) :
    BaseQuickAdapter<ItemWithDraw, BaseViewHolder>(layoutResId, data) {

    /**
     * Read when the button is clicked rather than when the row is bound, so rows bound before
     * registration still reach the callback.
     */
    private var onItemCopyClickListener: ((Int) -> Unit)? = null

    /**
     * One formatter is shared by every bind; SimpleDateFormat is not thread-safe, and here it is
     * only used from convert.
     */
    private val afterSdf = SimpleDateFormat("MM月dd日 HH:mm", Locale.SIMPLIFIED_CHINESE)

    override fun convert(holder: BaseViewHolder, item: ItemWithDraw) {
        val tradeTimeStr = try {
            // A null time is formatted as 0, and if format throws, for example on a value type it
            // cannot format, the row shows an empty time.
            afterSdf.format(item.create_time ?: 0)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // Codes "0", "1" and "2" map to three labels; any other code, null included, gives an
        // empty title.
        val status = if (item.status == "0") {
            "提现中"
        } else if (item.status == "1") {
            "提现"
        } else if (item.status == "2") {
            "提现失败"
        } else {
            ""
        }
        holder.setText(R.id.item_title, status)
        holder.setText(R.id.item_time, tradeTimeStr)
        holder.setText(R.id.item_trade_number, item.buy_order)
        holder.setText(R.id.item_deposit_num, item.operate_copyright_usable)

        // layoutPosition counts header rows, so positions 0, 2 and 4 are white and 1, 3 and 5 take
        // the resource color.
        val tvBg = if (holder.layoutPosition % 2 == 0) {
            Color.WHITE
        } else {
            ContextCompat.getColor(
                context,
                com.valmelio.resourcelib.R.color.color_F9FAFD
            )
        }
        holder.getView<View>(R.id.item_bg_view).setBackgroundColor(tvBg)


        holder.getView<View>(R.id.item_btn_copy).setOnClickListener {
            onItemCopyClickListener?.invoke(holder.layoutPosition)
        }
    }

    /**
     * 注册item copy点击事件
     */
    fun registerItemCopyClickListener(onItemCopyClickListener: (position: Int) -> Unit) {
        this.onItemCopyClickListener = onItemCopyClickListener
    }
}
