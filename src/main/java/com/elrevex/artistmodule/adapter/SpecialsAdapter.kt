package com.elrevex.artistmodule.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ArtistSpecialListEntity
import com.valmelio.resourcelib.ext.addUrlZipParams

/**
 * The videos of an album: cover, name and duration. The row root is R.id.container, which the
 * host registers as a child click view.
 */
class SpecialsAdapter(data: MutableList<ArtistSpecialListEntity>?) :
    BaseQuickAdapter<ArtistSpecialListEntity, BaseViewHolder>(R.layout.artist_item_special, data) {
    override fun convert(holder: BaseViewHolder, item: ArtistSpecialListEntity) {
        Glide.with(context).load(item.cover_url.addUrlZipParams()).into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_duration, item.duration ?: "")
    }
}
