/*
 * Glide target that receives the share image as a bitmap and passes it to the activity's
 * shareAmber along with the entity's share data.
 */
package com.elrevex.artistmodule.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.elrevex.artistmodule.entity.ArtistDetailEntity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide is asked to load the bitmap at 192 by 192.
 */
class ShareImageTarget(private val activity: ArtistDetailActivity,private val entity: ArtistDetailEntity) : CustomTarget<Bitmap>(192,192){
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        // A failed load still shares, with a null bitmap, so sharing works without an image.
        activity.shareAmber(entity.share,null)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.shareAmber(entity.share,resource)
    }
}
