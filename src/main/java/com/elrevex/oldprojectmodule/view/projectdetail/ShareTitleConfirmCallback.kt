/*
 * Title-confirm callback for the WeChat mini-program preview. It records the title on shareInfo
 * and asks the preview dialog for a screenshot, which ShareMinProgramCallback handles. Then it
 * dismisses the popup in the triple's third slot.
 */
package com.elrevex.oldprojectmodule.view.projectdetail

import com.elrevex.oldprojectmodule.entity.Share
import com.lxj.xpopup.core.BasePopupView
import com.valmelio.businessmudule.dialog.share.WechatMinProgramSharePreviewDialog

/**
 * 微信小程序-确认分享标题回调函数
 */
internal class ShareTitleConfirmCallback(
    private val shareInfo: Share,
    private val triple: Triple<Share, Int, BasePopupView>,
    private val activity: PassDetailReversionActivity
) : (String, WechatMinProgramSharePreviewDialog) -> Unit {

    override fun invoke(inputTitle: String, popDialog: WechatMinProgramSharePreviewDialog) {
        shareInfo.title = inputTitle
        popDialog.getMinProgramImgScreenshot(ShareMinProgramCallback(activity, shareInfo, inputTitle))
        // The triple's Share and Int are not read here.
        triple.third.dismiss()
    }

}
