package com.valmelio.resourcelib.ext

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.Target

/**
 * Loads [url] into this view with Glide. With [width] > 0 the image is decoded [width] px wide, its height to scale.
 */
fun ImageView.loadImage(url: String?, width: Int = 0) {
    val request = Glide.with(this).load(url)
    if (width > 0) request.override(width, Target.SIZE_ORIGINAL).into(this) else request.into(this)
}

/**
 * Loads [url] into this view with Glide, showing [placeholder] while loading and on error; [cornerRadius] > 0 rounds
 * the corners by that many px.
 */
fun ImageView.loadImage(url: String?, placeholder: Int, cornerRadius: Int = 0) {
    val request = Glide.with(this).load(url).placeholder(placeholder).error(placeholder)
    if (cornerRadius > 0) request.transform(RoundedCorners(cornerRadius)).into(this) else request.into(this)
}
