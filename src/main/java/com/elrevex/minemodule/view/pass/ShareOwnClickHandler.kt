/*
 * Turns a share option index into an image capture of the pass share view, giving each option its
 * own callback built from the stored binding, dialog, activity and share data.
 */
package com.elrevex.minemodule.view.pass

import android.view.View
import com.elrevex.artistmodule.entity.Share
import com.elrevex.minemodule.viewmodel.pass.PassDetailReversionViewModel
import com.elrevex.resourcelib.dialog.share.CommonShareDialog
import ji.SharePassBinding

/**
 * 作品证书的分享操作处理器
 * **/
class ShareOwnClickHandler(
    private val sharePassBinding: SharePassBinding,
    private val dialog: CommonShareDialog,
    private val activity: PassDetailReversionActivity,
    private val shareInfo: Share,
) : (Int) -> Unit {

    /**
     * Indices 0 to 3 each start a capture; any other index changes nothing.
     */
    override fun invoke(index: Int) {
        when (index) {
            0 -> {
                // Hiding the edit button and clearing the text background first keeps them out of
                // the captured image; nothing here restores them.
                sharePassBinding.btnClickEdit.setVisibility(View.GONE)
                sharePassBinding.shareText.setBackground(null)
                dialog.captureShareImage(ShareOwnCallback1(activity,shareInfo))
                // Options 0 and 1 close the dialog right after starting the capture, while 2 and 3
                // leave it open.
                dialog.dismiss()
            }
            1 -> {
                sharePassBinding.btnClickEdit.setVisibility(View.GONE)
                sharePassBinding.shareText.setBackground(null)
                dialog.captureShareImage(ShareOwnCallback2(activity, shareInfo))
                dialog.dismiss()

            }
            2 -> {
                sharePassBinding.btnClickEdit.setVisibility(View.GONE)
                sharePassBinding.shareText.setBackground(null)
                dialog.captureShareImage(ShareOwnCallback3(activity, sharePassBinding))
            }
            3 -> {
                sharePassBinding.btnClickEdit.setVisibility(View.GONE)
                sharePassBinding.shareText.setBackground(null)

                // Option 3 hands the dialog itself to its callback.
                dialog.captureShareImage(ShareOwnCallback4(dialog, activity))
                // The text is saved under the activity's special id only when a view model is
                // returned; a null model skips the save.
                val model: PassDetailReversionViewModel? = activity.getViewModel()
                model?.saveShareText(
                    activity.getSpecialId(),
                    sharePassBinding.shareText.text.toString()
                )
            }
        }

    }

}
