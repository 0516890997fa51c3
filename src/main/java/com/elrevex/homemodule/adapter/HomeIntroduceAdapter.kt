package com.elrevex.homemodule.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.homemodule.R
import com.elrevex.homemodule.entity.DetailUrls

/** The short plays shown in the home page's head when it has no slides: one picture each. */
class HomeIntroduceAdapter(layoutResId: Int, data: MutableList<DetailUrls>) :
    BaseQuickAdapter<DetailUrls, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: DetailUrls) {
        Glide.with(context).load(item.img).into(holder.getView<ImageView>(R.id.iv_introduce))
    }
}
