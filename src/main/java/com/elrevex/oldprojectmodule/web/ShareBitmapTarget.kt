/*
 * Glide target that loads the share image at 192 by 192 pixels and hands it to the fragment's
 * share. A failed load still calls share, with a null bitmap, so sharing goes ahead without an
 * image, and clearing does nothing.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrevex.oldprojectmodule.entity.Share

class ShareBitmapTarget(private val fragment: WebFragment, private val share: Share) : CustomTarget<Bitmap>(192, 192) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        fragment.share(share, resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        fragment.share(share, null)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        //do nothing
    }

}
