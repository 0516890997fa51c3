/*
 * Glide target used to deliver a loaded bitmap to the fragment's setCoverBitmap. Clearing releases
 * nothing, and a failed load is left to CustomTarget's default behaviour.
 */
package com.elrevex.creator.view.pass

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class TopBitmapTarget(private val fragment: ContentManageFragment) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        fragment.setCoverBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
    }
}
