/*
 * Forwards the bitmap and share info to triggerShareImgPlatform with flags false and true. It
 * differs from ShareImgPlatformTrueHandler only in the first flag.
 */
package com.elrevex.amber.web

import android.graphics.Bitmap
import com.elrevex.artistmodule.entity.Share

internal class ShareImgPlatformFalseHandler(
    private val activity: WebActivity,
    private val shareInfo: Share
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        WebActivity.triggerShareImgPlatform(
            activity,
            shareInfo,
            bitmap,
            false,
            true
        )
    }
}
