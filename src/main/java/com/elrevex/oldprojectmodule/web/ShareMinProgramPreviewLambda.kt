/*
 * On preview confirm, stores the typed title in the share, requests the dialog's screenshot with
 * ShareMinProgramBitmapLambda as the callback, and dismisses the popup.
 */
package com.elrevex.oldprojectmodule.web

import android.util.Pair
import com.elrevex.oldprojectmodule.entity.Share
import com.lxj.xpopup.core.BasePopupView
import com.valmelio.businessmudule.dialog.share.WechatMinProgramSharePreviewDialog

class ShareMinProgramPreviewLambda(
    private val shareInfo: Share,
    private val triple: Triple<Pair<Share, String?>, Int, BasePopupView>,
    private val activity: WebActivity,
) : (String, WechatMinProgramSharePreviewDialog) -> Unit {
    override fun invoke(inputTitle: String, popDialog: WechatMinProgramSharePreviewDialog) {
        shareInfo.title = inputTitle
        popDialog.getMinProgramImgScreenshot(
            ShareMinProgramBitmapLambda(
                activity, shareInfo, inputTitle
            )
        )
        // Only the popup in the triple's third slot is used, and it is dismissed after the
        // screenshot request.
        triple.third.dismiss()
    }
}
