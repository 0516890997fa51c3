package com.valmelio.resourcelib.ext

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

/**
 * Loads [url] into this view with Glide. With [width] > 0 the image is decoded [width] px wide, its height to scale.
 */
fun ImageView.loadImage(url: String?, width: Int = 0) {
    val request = Glide.with(this).load(url)
    if (width > 0) request.override(width, Target.SIZE_ORIGINAL).into(this) else request.into(this)
}
