/*
 * Once a non-null capture arrives, closes the share dialog and then saves the bitmap via
 * activity.savePic. A null capture leaves the dialog open.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.valmelio.businessmudule.dialog.share.CommonShareDialog

class PosterSaveCallback(
    private val popShareDialog: CommonShareDialog,
    private val activity: WebActivity,
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        bitmap ?: return
        popShareDialog.dismiss()
        activity.savePic(bitmap)
    }
}
