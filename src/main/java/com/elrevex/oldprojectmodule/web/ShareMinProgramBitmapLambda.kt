/*
 * Receives the preview screenshot, shares the mini program with it, then saves the edited title.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.utils.shareMinProgram

class ShareMinProgramBitmapLambda(
    private val activity: WebActivity,
    private val shareInfo: Share,
    private val inputTitle: String,
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        activity.shareMinProgram(activity.getShareMinProgramArguments(shareInfo, bitmap)
        )
        // The key comes from the current share-poster-title value; when there is none, the title
        // is saved under an empty id.
        val editShareArgument =
            activity.viewModelForWebView.sharePosterTitleObs().value?.first
        activity.viewModelForWebView.saveWXShareTitle(
            editShareArgument?.specialId ?: "", inputTitle
        )
    }
}
