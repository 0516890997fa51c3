/*
 * Passes a capture, null included, with the stored share info to the activity's share call, with
 * the third argument false and the fourth true.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.entity.Share

internal class ShareBitmapFalseCallback(
    private val activity: WebActivity,
    private val shareInfo: Share
) : (Bitmap?) -> Unit {

    override fun invoke(capture: Bitmap?) {
        activity.share(
            shareInfo,
            capture,
            false,
            true
        )
    }
}
