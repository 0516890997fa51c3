/*
 * Receives a captured bitmap, which may be null, and builds share info from it. It shares that
 * info to the mini program. It then records the share using the special id from the view model's
 * edit-share argument and the title that was typed.
 */
package com.elrevex.amber.web

import android.graphics.Bitmap
import com.elrevex.artistmodule.entity.Share
import com.elrevex.resourcelib.utils.shareToMinProgram

internal class ShareImageSaveHandler(
    private val activity: WebActivity,
    private val shareInfo: Share,
    private val inputTitle: String,
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        activity.shareToMinProgram(
            WebActivity.triggerBuildShareImgInfo(
                activity,
                shareInfo,
                bitmap
            )
        )
        val pairArgs =
            activity.getWebViewViewModel().editShareArgument().value
        // A missing argument pair or a null first element records an empty special id.
        val specialId = pairArgs?.first?.specialId ?: ""
        activity.getWebViewViewModel().recordShare(specialId, inputTitle)
    }
}
