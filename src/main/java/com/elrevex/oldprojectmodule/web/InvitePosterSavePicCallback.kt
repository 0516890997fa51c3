/*
 * For a non-null capture, dismisses the share dialog, then saves the bitmap through the activity;
 * a null capture leaves the dialog open.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.valmelio.businessmudule.dialog.share.CommonShareDialog

class InvitePosterSavePicCallback(private val pop: CommonShareDialog, private val activity: WebActivity) :
    (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        if (bitmap == null) return
        pop.dismiss()
        activity.savePic(bitmap)
    }
}
