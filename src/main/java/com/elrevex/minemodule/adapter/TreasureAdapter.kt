/*
 * Binds treasure rows and routes three taps per row (the whole row, download, share) to callbacks
 * that setItemListeners sets together. Each callback is given the data index rather than the
 * layout position.
 */
package com.elrevex.minemodule.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemTreasureInfo

/**
 * My treasures: cover, name, channel and duration, a download action whose text follows
 * item_status (0 and 2 download, 1 and 3 downloading, 4 downloaded) and a share action; each
 * reports the item's position.
 */
class TreasureAdapter(layoutResId: Int, data: MutableList<ItemTreasureInfo>) :
    BaseQuickAdapter<ItemTreasureInfo, BaseViewHolder>(layoutResId, data) {

    /**
     * All three stay null until setItemListeners runs, and taps are ignored until then.
     */
    private var onItem: ((Int) -> Unit)? = null
    private var onDownload: ((Int) -> Unit)? = null
    private var onShare: ((Int) -> Unit)? = null

    fun setItemListeners(item: (Int) -> Unit, download: (Int) -> Unit, share: (Int) -> Unit) {
        onItem = item
        onDownload = download
        onShare = share
    }

    override fun convert(holder: BaseViewHolder, item: ItemTreasureInfo) {
        Glide.with(context).load(item.cover_url).into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_special_name, item.special_name)
        holder.setText(R.id.tv_duration, item.duration ?: "")
        // Any status other than 1, 3 or 4, such as 0 or 2, shows the plain download label.
        holder.setText(R.id.tv_download, when (item.item_status) {
            1, 3 -> R.string.mine_treasure_downloading
            4 -> R.string.mine_treasure_downloaded
            else -> R.string.mine_treasure_download
        })
        // Evaluated at tap time: the holder's current layout position minus the header rows, so
        // with two headers a tap at layout position 5 reports index 3.
        val position = { holder.layoutPosition - headerLayoutCount }
        holder.itemView.setOnClickListener { onItem?.invoke(position()) }
        holder.getView<android.view.View>(R.id.tv_download).setOnClickListener { onDownload?.invoke(position()) }
        holder.getView<android.view.View>(R.id.tv_share).setOnClickListener { onShare?.invoke(position()) }
    }
}
