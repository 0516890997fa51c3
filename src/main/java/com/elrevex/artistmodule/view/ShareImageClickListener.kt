package com.elrevex.artistmodule.view

import android.view.View
import com.bumptech.glide.Glide
import com.elrevex.artistmodule.entity.ArtistDetailEntity

class ShareImageClickListener(private val activity: ArtistDetailActivity, private val entity: ArtistDetailEntity):(View)->Unit{
    override fun invoke(p1: View) {
        // Uses the activity, so the load is tied to the activity's lifecycle.
        Glide.with(activity).asBitmap().load(entity.share.img).into(ShareImageTarget(activity, entity))
    }
}
