/*
 * Binds an album row from one layout, loading images with Glide. The two preview slots are filled
 * from the album's entity list by index.
 */
package com.elrevex.artistmodule.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ArtistSpecialsEntity

/** An artist's albums: cover, name, profile and the covers of its first two ambers, with links to the album. */
class ArtistSpecialsAdapter(data: MutableList<ArtistSpecialsEntity>) :
    BaseQuickAdapter<ArtistSpecialsEntity, BaseViewHolder>(R.layout.artist_item_own_special, data) {
    override fun convert(holder: BaseViewHolder, item: ArtistSpecialsEntity) {
        Glide.with(context).load(item.profile_img).into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_profile, item.profile_str)
        // Slot 1 shows entity[0] and slot 2 shows entity[1]. A missing entry hides its slot, so an
        // album with one amber shows only the first. Both slots are set on every bind, so a reused
        // row never keeps an old cover.
        listOf(R.id.iv_video_1, R.id.iv_video_2).forEachIndexed { index, id ->
            val amber = item.entity?.getOrNull(index)
            holder.setGone(id, amber == null)
            if (amber != null) Glide.with(context).load(amber.cover_url).into(holder.getView<ImageView>(id))
        }
    }
}
