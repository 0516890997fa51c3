/*
 * Handles a captured bitmap: a null bitmap is ignored; otherwise the share dialog is dismissed
 * first and WebActivity.savePic then receives the image.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.valmelio.businessmudule.dialog.share.CommonShareDialog

internal class PassDetailSavePic(private val pop: CommonShareDialog,private val activity: WebActivity) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
            pop.dismiss()
            activity.savePic(bitmap)
    }
}
