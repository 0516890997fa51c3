/*
 * Glide-based ImageView extensions: loadUrl plays a GIF once, and loadImage builds one request
 * from optional placeholder, error, shape, blur and border settings. loadImage adds each setting
 * to the builder and gathers the bitmap transformations into one ordered list. It then adds a
 * cross-fade and runs the caller's block just before into, so that block can override anything set
 * earlier.
 */
package com.elrevex.resourcelib.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import jp.wasabeef.glide.transformations.BlurTransformation

fun ImageView.loadUrl(url: String) {
    Glide.with(context).asGif().load(url)
        .listener(object : RequestListener<GifDrawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<GifDrawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide pass the failure on to the target as usual.
                return false;
            }

            override fun onResourceReady(
                resource: GifDrawable, model: Any, target: Target<GifDrawable>?, dataSource: DataSource, isFirstResource: Boolean
            ): Boolean {
                // A loop count of 1 makes the GIF play through once and stop; returning false
                // still lets Glide set the drawable on the view.
                resource.setLoopCount(1);
                return false;
            }
        }).into(this)

}

/**
 * 加载资源图片
 * 链接为空时加载defaultResId
 * 其他可以指定指定占位图，错误图，裁切(centerCrop)，圆角半径，边框宽度(达到绘制边框的效果)，边框颜色
 */
@SuppressLint("CheckResult")
fun ImageView.loadImage(
    url: String = "",
    @DrawableRes defaultImage: Int = 0,
    @DrawableRes errorImage: Int = 0,
    radius: Int = 0,
    @DrawableRes defaultResId: Int = -1,
    borderWidth: Int = 0,
    blurRadius: Int = 0,
    @ColorInt color: Int = 0,
    apply: RequestBuilder<Drawable>.() -> Unit = {},
) {

    if (context == null) return
    // An empty url loads defaultResId instead, which is -1 unless the caller passes a resource.
    val builder = Glide.with(context).load(if (TextUtils.isEmpty(url)) defaultResId else url)
    if (defaultImage != 0) {
        builder.placeholder(defaultImage)
    }
    if (errorImage != 0) {
        builder.error(errorImage)
    }
    val transforms = mutableListOf<Transformation<Bitmap>>()
    // Transformations run in list order, so cropping happens before corners are rounded and blur
    // comes last; blur alone skips the center crop.
    if (radius != 0 && blurRadius != 0) {
        transforms.addAll(listOf(
            CenterCrop(), RoundedCorners(radius), BlurTransformation(blurRadius)
        ))
    } else if (radius != 0) {
        transforms.addAll(listOf(
            CenterCrop(), RoundedCorners(radius)
        ))
    } else if (blurRadius != 0) {
        transforms.addAll(listOf(
            BlurTransformation(blurRadius)
        ))
    }

    // The border is appended after the other transforms, and color 0 falls back to white. Example:
    // radius 8, borderWidth 2 and color 0 give CenterCrop, RoundedCorners(8),
    // BorderTransformation(2, WHITE).
    if (borderWidth != 0) {
        transforms.add(
            BorderTransformation(borderWidth, if (color == 0) Color.WHITE else color)
        )
    }
    if (transforms.isNotEmpty()) {
        builder.transform(*transforms.toTypedArray())
    }

    builder.transition(DrawableTransitionOptions.withCrossFade())

    // Invokes the apply parameter with the builder as receiver, not the standard-library apply,
    // since no block is passed.
    builder.apply()

    builder.into(this)
}
