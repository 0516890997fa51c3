/*
 * Glide target that takes a loaded bitmap, has the detail activity blur it with blurBitmap (radius
 * argument 25, using the application context), and shows the result in the binding's cover blur
 * image view.
 */
package com.elrevex.artistmodule.view.dynamic

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import databinding.DynamicDetailBinding

internal class BlurredImageTargetAlt(
    private val binding: DynamicDetailBinding,
    private val activity: DynamicDetailActivity
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        binding.ivBlurCover.setImageBitmap(activity.blurBitmap(
            25, resource, activity.applicationContext))
    }

    /**
     * Nothing is done on clear, so the cover view keeps the last blurred bitmap that was set.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Unit

}
