/*
 * Receives the bitmap produced by a Glide load and passes it to the activity's static save helper.
 * Clearing the load does nothing, and a failed load only runs the base class handling.
 */
package com.elrevex.creator.view.pass

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapLoadTarget(private val activity: PassDetailActivity) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        PassDetailActivity.saveBitmapStatic(activity, resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) = Unit

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
    }
}
