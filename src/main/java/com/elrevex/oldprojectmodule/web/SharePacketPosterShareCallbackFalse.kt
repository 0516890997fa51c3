/*
 * Forwards any captured bitmap, even null, with the share info to activity.share, using the flags
 * false and true.
 */
package com.elrevex.oldprojectmodule.web

import com.elrevex.oldprojectmodule.entity.Share

class SharePacketPosterShareCallbackFalse(private val activity: WebActivity, private val shareInfo: Share) :
    (android.graphics.Bitmap?) -> Unit {
    override fun invoke(bitmap: android.graphics.Bitmap?) {
        activity.share(shareInfo, bitmap, false, true)
    }
}
