package com.elrevex.auctionmodule.adapter

import android.content.Context
import com.bumptech.glide.Glide
import com.elrevex.auctionmodule.entity.Slides
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The auction tab's slides, the page's own list (it refills it and notifies): one picture each; a tapped slide tells its position. */
class BannerAdapter(private val context: Context, slides: List<Slides>, private val onClickListener: (Int) -> Unit) :
    BannerImageAdapter<Slides>(slides) {
    init {
        // the library's adapter keeps a copy; the page changes the list it handed in
        mDatas = slides
    }

    override fun onBindView(holder: BannerImageHolder, data: Slides, position: Int, size: Int) {
        Glide.with(context).load(data.img).into(holder.imageView)
        holder.imageView.setOnClickListener { onClickListener(position) }
    }
}
