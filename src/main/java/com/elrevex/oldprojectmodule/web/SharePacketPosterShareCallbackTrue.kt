/*
 * Forwards any captured bitmap, even null, with the share info to activity.share, setting both
 * flags to true.
 */
package com.elrevex.oldprojectmodule.web

import com.elrevex.oldprojectmodule.entity.Share

// 分享红包方法
class SharePacketPosterShareCallbackTrue(private val activity: WebActivity, private val shareInfo: Share) :
    (android.graphics.Bitmap?) -> Unit {
    override fun invoke(bitmap: android.graphics.Bitmap?) {
        activity.share(shareInfo, bitmap, true, true)
    }
}
