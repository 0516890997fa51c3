package com.elrevex.artistmodule.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.Specialtp

/** The artists (copyright holders) of an amber, each with a link to the artist's page (R.id.tv_go_to_own). */
class SpecialtpAdapter(data: MutableList<Specialtp>) :
    BaseQuickAdapter<Specialtp, BaseViewHolder>(R.layout.artist_item_specialtp, data) {
    override fun convert(holder: BaseViewHolder, item: Specialtp) {
        Glide.with(context).load(item.profile_img).into(holder.getView<ImageView>(R.id.iv_avatar))
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_profile, item.profile_str)
    }
}
