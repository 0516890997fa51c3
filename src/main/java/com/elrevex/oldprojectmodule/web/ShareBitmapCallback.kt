/*
 * Passes a captured bitmap, null included, and the stored share info to the activity's share call
 * with both flags true.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.entity.Share

internal class ShareBitmapCallback(
    private val activity: WebActivity,
    private val shareInfo: Share
): (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        activity.share(
            shareInfo,
            bitmap,
            true,
            true
        )
    }
}
