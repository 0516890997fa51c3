package com.valmelio.resourcelib.ext

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Loads [url] blurred (radius [radius], sampled down by [sampling]) and centre-cropped, as the
 * backdrop of a page.
 */
fun ImageView.loadBlurImage(url: String?, radius: Int = 25, sampling: Int = 3) {
    Glide.with(this).load(url)
        .apply(RequestOptions.bitmapTransform(com.bumptech.glide.load.MultiTransformation(CenterCrop(), BlurTransformation(radius, sampling))))
        .into(this)
}
