/*
 * Binds each BankCardInfo to a row that shows the bank name and the last four characters of the
 * account in full-width parentheses. It hides the divider on the final data row and passes row
 * taps to a single registered callback as the holder's layout position, which includes header
 * views.
 */
package com.elrevex.oldprojectmodule.view.payment

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.valmelio.businessmudule.entity.BankCardInfo

class PaymentWayManagerAdapter(layoutResId: Int, dataList: MutableList<BankCardInfo>) :
    BaseQuickAdapter<BankCardInfo, BaseViewHolder>(
        layoutResId,
        dataList
    ) {

    override fun convert(holder: BaseViewHolder, item: BankCardInfo) {
        holder.setText(R.id.item_payment_name, item.bankName)
        holder.setText(R.id.item_card_four_num, getLastFourNum(item.account))
        // the divider is hidden on the last data item
        val showLine = holder.layoutPosition != data.size - 1 + headerLayoutCount
        holder.getView<View>(R.id.item_line).visibility =
            if (showLine) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { itemClickListener?.invoke(holder.layoutPosition) }
    }

    /**
     * A null or empty value gives an empty string, and four or fewer characters are wrapped whole.
     * A longer value such as "6222001234" gives "（1234）".
     */
    private fun getLastFourNum(num: String?): String {
        if (num == null || TextUtils.isEmpty(num)) {
            return ""
        }
        if (num.length <= 4) return "（${num}）"
        return try {
            val text = num.substring(num.length - 4)
            return "（${text}）"
        } catch (e: Exception) {
            "（${num}）"
        }
    }

    /**
     * Only one listener is held, so registering again replaces it; with none set, taps do nothing.
     */
    private var itemClickListener: ((Int) -> Unit) ?= null
    fun registerItemClickListener(itemClickListener: (Int) -> Unit) {
        this.itemClickListener = itemClickListener
    }
}
