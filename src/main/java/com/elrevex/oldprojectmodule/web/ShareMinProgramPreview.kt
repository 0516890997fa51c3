/*
 * Confirm handler for the mini program share preview dialog. It writes the typed title into the
 * share, asks the dialog for a screenshot that ShareMinProgramPoster then shares, and dismisses
 * the popup held third in the triple.
 */
package com.elrevex.oldprojectmodule.web

import android.util.Pair
import com.elrevex.oldprojectmodule.entity.Share
import com.lxj.xpopup.core.BasePopupView
import com.valmelio.businessmudule.dialog.share.WechatMinProgramSharePreviewDialog

class ShareMinProgramPreview(private val shareInfo: Share, private val triple: Triple<Pair<Share, String>, Int, BasePopupView>, private val fragment: WebFragment) : (String, WechatMinProgramSharePreviewDialog) -> Unit {

    override fun invoke(inputTitle: String, popDialog: WechatMinProgramSharePreviewDialog) {
        shareInfo.title = inputTitle
        popDialog.getMinProgramImgScreenshot(ShareMinProgramPoster(fragment, shareInfo, inputTitle))
        triple.third.dismiss()
    }

}
