/*
 * Screenshot callback for saving the picture. A null bitmap does nothing; otherwise the share
 * dialog closes before the activity saves the bitmap.
 */
package com.elrevex.oldprojectmodule.view.projectdetail

import android.graphics.Bitmap
import com.valmelio.businessmudule.dialog.share.CommonShareDialog

/**
 * 保存图片-截图回调
 */
internal class SavePicCallback(
    private val pop: CommonShareDialog,
    private val activity: PassDetailReversionActivity
) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        bitmap ?: return
        // A failed capture leaves the dialog open.
        pop.dismiss()
        activity.savePic(bitmap)
    }

}
