/*
 * After the mini-program preview is captured, builds share arguments from shareInfo and the
 * bitmap, passing null through, and launches the mini-program share. Then it saves the confirmed
 * title against specialId.
 */
package com.elrevex.oldprojectmodule.view.projectdetail

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.utils.shareMinProgram

/**
 * 微信小程序-截图完成后分享回调
 */
internal class ShareMinProgramCallback(
    private val activity: PassDetailReversionActivity,
    private val shareInfo: Share, private val inputTitle: String
) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        activity.shareMinProgram(
            activity.getShareMinProgramArguments(
                shareInfo,
                bitmap
            )
        )
        activity.viewModel?.saveWXShareTitle(activity.specialId, inputTitle)
    }

}
