/*
 * Glide target that passes the loaded bitmap, or null when loading fails, to WebActivity.share for
 * the given share.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrevex.oldprojectmodule.entity.Share

/**
 * The super call requests a bitmap of 192 by 192 pixels.
 */
class ShareGlideTarget(private val activity: WebActivity, private val share: Share) :
    CustomTarget<Bitmap>(192, 192) {
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.run {
            share(share, resource)
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        // When loading fails, sharing still goes ahead without an image.
        activity.share(share, null)
    }
}
