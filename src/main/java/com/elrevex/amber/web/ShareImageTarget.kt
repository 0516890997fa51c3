/*
 * Image-loading target fixed at 192 by 192 pixels that shares to a platform once loading ends. It
 * passes the bitmap on success and null on failure, so sharing still goes ahead without an image.
 */
package com.elrevex.amber.web

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.elrevex.artistmodule.entity.Share
import target.ImageTarget
import transition.ImageTransition

class ShareImageTarget(
    private val activity: WebActivity,
    private val share: Share
) : ImageTarget<Bitmap>(192, 192) {

    override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap>?) {
        WebActivity.triggerShareToPlatform(activity, share, resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        WebActivity.triggerShareToPlatform(activity, share, null)
    }

    /**
     * The target keeps no resource, so clearing needs no cleanup.
     */
    override fun onLoadCleared(drawable: Drawable?) {}
}
