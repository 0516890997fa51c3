/*
 * Renders rarity filter tabs from OwnerPassType items and tracks the selected tab by its
 * rarityType string, not by position. Any row whose rarityType equals defaultSelectedFilter draws
 * selected with its underline. Clicking an unselected row reports its position, makes its
 * rarityType the selection and redraws every row.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.list

import android.view.View
import android.widget.TextView
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.entity.OwnerPassType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FilterMenuAdapter(
    layoutResId: Int,
    data: MutableList<OwnerPassType>?,
    private var onItemClickListener: ((Int) -> Unit)? = null
) :
    BaseQuickAdapter<OwnerPassType, BaseViewHolder>(layoutResId, data) {
    /**
     * Starts matched to the literal label "全部"; rows with any other rarityType start unselected.
     */
    private var defaultSelectedFilter: String? = "全部"

    override fun convert(holder: BaseViewHolder, item: OwnerPassType) {
        val tvFilterName = holder.getView<TextView>(R.id.tv_filter_name)
        tvFilterName.text = item.rarityType
        tvFilterName.isSelected = item.rarityType == defaultSelectedFilter
        val tvFilterResultCount = holder.getView<TextView>(R.id.tv_filter_result_count)
        tvFilterResultCount.text = item.cardCount?.toString() ?: "0"
        // A null, zero or negative count hides the badge.
        if ((item.cardCount ?: 0) > 0) {
            tvFilterResultCount.visibility = View.VISIBLE
        } else {
            tvFilterResultCount.visibility = View.GONE
        }
        holder.getView<View>(R.id.btm_line)
            .visibility = if (item.rarityType == defaultSelectedFilter) {
            View.VISIBLE
        } else {
            View.GONE
        }

        holder.itemView.setOnClickListener {
            if (item.rarityType == defaultSelectedFilter) {
                return@setOnClickListener
            }
            // The callback runs before the selection changes, so while it runs the old filter is
            // still current.
            onItemClickListener?.invoke(holder.layoutPosition)
            defaultSelectedFilter = item.rarityType
            notifyDataSetChanged()
        }
    }

    /**
     * Does not notify the adapter, so the caller must refresh the rows for the new selection to
     * show.
     */
    public fun setSelectedFilter(defaultSelectedFilter: String) {
        this.defaultSelectedFilter = defaultSelectedFilter
    }
}
