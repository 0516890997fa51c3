/*
 * Handles the title confirmed in the mini-program preview dialog. The title is stored on the share
 * info, and the dialog captures its bitmap for ShareImageSaveHandler. The popup in the triple is
 * then dismissed. The title is also passed into that handler so the recorded share uses it.
 */
package com.elrevex.amber.web

import android.util.Pair
import com.elrevex.artistmodule.entity.Share
import com.elrevex.resourcelib.dialog.WechatMinProgramSharePreviewDialog
import com.lxj.xpopup.core.BasePopupView
import kotlin.Triple

internal class ShareTitlePopupHandler(
    private val shareInfo: Share,
    private val triple: Triple<Pair<Share?, String?>, Int, BasePopupView>,
    private val activity: WebActivity
) : (String, WechatMinProgramSharePreviewDialog) -> Unit {
    override fun invoke(
        inputTitle: String,
        popDialog: WechatMinProgramSharePreviewDialog
    ) {
        shareInfo.title = inputTitle
        popDialog.captureMinProgramBitmap(
            ShareImageSaveHandler(
                activity,
                shareInfo,
                inputTitle
            )
        )
        triple.third.dismiss()
    }
}
