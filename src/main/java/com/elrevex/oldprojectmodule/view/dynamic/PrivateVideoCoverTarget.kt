/*
 * Shows a non-public video's cover blurred. Each bitmap Glide delivers goes through the activity's
 * getBlurBitmap with 25 before it reaches the header's imgSubscribeMark, so the cover never
 * appears unblurred.
 */
package com.elrevex.oldprojectmodule.view.dynamic

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elrevex.oldprojectmodule.databinding.ArtistHeadViewDynamicDetailBinding

/** setPrivateVideoCoverInfo で非公開動画のカバーをぼかして表示する target. */
class PrivateVideoCoverTarget(
    private val headView: ArtistHeadViewDynamicDetailBinding,
    private val activity: DynamicDetailActivity
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        headView.imgSubscribeMark.setImageBitmap(
            activity.getBlurBitmap(
                25,
                resource,
                activity.applicationContext
            )
        )
    }

    /**
     * The view is left untouched here, so imgSubscribeMark keeps the last blurred bitmap after the
     * request is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
