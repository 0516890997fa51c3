package com.elrevex.artistmodule.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.resourcelib.entity.StaticsList

/**
 * The amber's sales as a bar chart of five slots across the list: each sale's price (in fen) over a bar as high as its
 * share of the highest price, and its time under it. A slot that only fills the row (no amber) stays empty.
 */
class StatisticsAdapter(data: MutableList<StaticsList>) : BaseQuickAdapter<StaticsList, BaseViewHolder>(R.layout.artist_item_statistics, data) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        super.onCreateDefViewHolder(parent, viewType).also {
            val width = (parent as? RecyclerView)?.layoutManager?.width?.takeIf { w -> w > 0 } ?: parent.resources.displayMetrics.widthPixels
            it.itemView.layoutParams.width = width / SLOTS
        }

    override fun convert(holder: BaseViewHolder, item: StaticsList) {
        val sale = item.amberId != null
        holder.setText(R.id.tv_amounts, if (sale) "¥" + ((item.dealPrice ?: 0) / 100) else "")
        holder.setText(R.id.tv_time, if (sale) item.payTime ?: "" else "")
        val bar = holder.getView<android.view.View>(R.id.bar)
        val full = bar.resources.getDimensionPixelSize(R.dimen.artist_statistics_bar)
        bar.layoutParams.height = if (sale) maxOf(2, ((item.percent ?: 0f) * full).toInt()) else 0
        bar.requestLayout()
    }

    private companion object {
        const val SLOTS = 5
    }
}
