/*
 * Shows an album's ambers from a copy of the given list, so later changes to the caller's list do
 * not reach the adapter.
 */
package com.elrevex.artistmodule.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ArtistSpecialListEntity

/** An album's ambers in a row: cover and name; [registerItemClickListener] is told the tapped position. */
class ArtistSubProductAdapter(layoutResId: Int, data: List<ArtistSpecialListEntity>) :
    BaseQuickAdapter<ArtistSpecialListEntity, BaseViewHolder>(layoutResId, data.toMutableList()) {

    /**
     * Each call replaces the quick adapter's item-click listener. The position passed on is the
     * one the base adapter reports for the tapped row.
     */
    fun registerItemClickListener(listener: (Int) -> Unit) {
        setOnItemClickListener { _, _, position -> listener(position) }
    }

    override fun convert(holder: BaseViewHolder, item: ArtistSpecialListEntity) {
        Glide.with(context).load(item.cover_url).into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_name, item.name)
    }
}
