/*
 * Takes the mini program screenshot, which may be null, and starts the share with arguments the
 * fragment builds from it. It then saves the typed title through saveWXShareTitle, keyed by the
 * current poster title's specialId.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.utils.shareMinProgram

class ShareMinProgramPoster(private val fragment: WebFragment, private val shareInfo: Share, private val inputTitle: String) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        fragment.requireActivity().shareMinProgram(fragment.getShareMinProgramArguments(shareInfo, bitmap))
        val spDrawingId = fragment.viewModelForWebView.sharePosterTitleObs().value?.first?.specialId ?: ""
        fragment.viewModelForWebView.saveWXShareTitle(spDrawingId, inputTitle)
    }

}
