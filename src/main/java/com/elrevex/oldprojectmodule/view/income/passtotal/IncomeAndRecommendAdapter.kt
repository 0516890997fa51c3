/*
 * Binds each string triple to a row, putting the first value in the income text, the second in the
 * person count and the third in the percent text. Row 0 gets color_F26D78 and the first label, and
 * every other row gets color_8185F1 and the second label. The same color tints both the point view
 * and the percent text. A click reports the row's layout position to the callback set through
 * registerOnItemClickListener, and does nothing before one is set.
 */
package com.elrevex.oldprojectmodule.view.income.passtotal

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valmelio.resourcelib.R

class IncomeAndRecommendAdapter(layoutResId: Int, data: MutableList<Triple<String, String, String>>) :
    BaseQuickAdapter<Triple<String, String, String>, BaseViewHolder>(layoutResId, data) {

    /**
     * The click handler reads this field when the click happens, so a listener registered after
     * rows are bound still receives clicks.
     */
    private var itemClickListener: ((Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Triple<String, String, String>) {
        // The color and label depend only on position, not on the item, so whatever triple is at
        // position 0 is shown as the first kind.
        val color =
            if (holder.layoutPosition == 0) R.color.color_F26D78 else R.color.color_8185F1
        holder.getView<View>(com.elrevex.oldprojectmodule.R.id.item_point_view).setBackgroundColor(
            ContextCompat.getColor(
                context, color
            )
        )
        holder.setText(
            com.elrevex.oldprojectmodule.R.id.item_data_type,
            if (holder.layoutPosition == 0) "自主销售" else "推荐官销售"
        )
        holder.setText(com.elrevex.oldprojectmodule.R.id.item_income, item.first)
        holder.setText(com.elrevex.oldprojectmodule.R.id.item_person_count, item.second)
        val percent = holder.getView<TextView>(com.elrevex.oldprojectmodule.R.id.item_percent)
        percent.setTextColor(ContextCompat.getColor(percent.context, color))
        percent.text = item.third
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not when the row is bound, so the
            // callback gets the row's current position.
            itemClickListener?.invoke(holder.layoutPosition)
        }
    }

    fun registerOnItemClickListener(itemClickListener: (Int) -> Unit) {
        this.itemClickListener = itemClickListener
    }

}
