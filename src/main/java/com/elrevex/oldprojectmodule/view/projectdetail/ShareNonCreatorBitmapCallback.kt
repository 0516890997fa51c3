/*
 * Same as ShareCreatorBitmapCallback, but passes false as the first flag to activity.share; the
 * bitmap is forwarded even when null.
 */
package com.elrevex.oldprojectmodule.view.projectdetail

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.entity.Share

/**
 * 分享截图回调
 */
internal class ShareNonCreatorBitmapCallback(
    private val activity: PassDetailReversionActivity,
    private val shareInfo: Share
) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        activity.share(shareInfo, bitmap, false, true)
    }

}
