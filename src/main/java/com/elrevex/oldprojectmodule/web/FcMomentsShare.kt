/*
 * Forwards a captured bitmap and the stored Share to WebActivity.share as an image-only share with
 * isFriendShare false.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap

import com.elrevex.oldprojectmodule.entity.Share

internal class FcMomentsShare(private val activity: WebActivity, private val shareInfo: Share) :
    (Bitmap?) -> Unit {
    override fun invoke(bm: Bitmap?) {
        activity.share(shareInfo, bm, isFriendShare = false, onlyShareImg = true)
    }
}
