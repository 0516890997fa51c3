/*
 * Passes the captured share image, even when null, to activity.share with flags true, true. It
 * differs from ShareNonCreatorBitmapCallback only in the first flag.
 */
package com.elrevex.oldprojectmodule.view.projectdetail

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.entity.Share

/**
 * 分享截图回调
 */
internal class ShareCreatorBitmapCallback(
    private val activity: PassDetailReversionActivity,
    private val shareInfo: Share
) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        activity.share(shareInfo, bitmap, true, true)
    }

}
