/*
 * Each slide is bound by loading its img into the banner holder's image view with Glide, which
 * ties the load to that view.
 */
package com.elrevex.homemodule.adapter

import com.bumptech.glide.Glide
import com.elrevex.homemodule.entity.Slides
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The home page's slides: one picture each. */
class HomeBannerAdapter(slides: MutableList<Slides>) : BannerImageAdapter<Slides>(slides) {
    override fun onBindView(holder: BannerImageHolder, data: Slides, position: Int, size: Int) {
        Glide.with(holder.imageView).load(data.img).into(holder.imageView)
    }
}
