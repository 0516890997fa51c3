/*
 * Binds each ArtistSpecialListEntity to a row showing its cover, its name and its duration; the
 * cover is loaded with Glide from cover_url after addUrlZipParams. A tap is passed on as the
 * adapter position. The constructor copies data with toMutableList, so later adapter edits leave
 * the caller's list untouched.
 */
package com.valmelio.creator.view.album

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valmelio.creator.R
import com.valmelio.creator.entity.ArtistSpecialListEntity
import com.valmelio.resourcelib.ext.addUrlZipParams

/**
 * The ambers of an album with more than two, in a horizontal row; a tap reports the amber's index.
 */
class ArtistDetailProductSubAdapter(layoutResId: Int, data: List<ArtistSpecialListEntity>) :
    BaseQuickAdapter<ArtistSpecialListEntity, BaseViewHolder>(layoutResId, data.toMutableList()) {

    fun registerItemClickListener(listener: (Int) -> Unit) {
        // The adapter and view arguments are dropped; only the position reaches the listener.
        setOnItemClickListener { _, _, position -> listener(position) }
    }

    override fun convert(holder: BaseViewHolder, item: ArtistSpecialListEntity) {
        val img = holder.getView<ImageView>(R.id.item_hupo_img)
        Glide.with(img).load(item.cover_url.addUrlZipParams()).into(img)
        holder.setText(R.id.item_hupo_title, item.name)
        // A null duration shows 00:00.
        holder.setText(R.id.item_amber_time, item.duration ?: "00:00")
    }
}
