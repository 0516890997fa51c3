/*
 * Saves the captured poster through the fragment after dismissing the share dialog; a null bitmap
 * leaves the dialog open and saves nothing.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.valmelio.businessmudule.dialog.share.CommonShareDialog

class FcPosterSaveCapture(
    val pop: CommonShareDialog,
    val fragment: WebFragment
) :
    (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        bitmap ?: return
        pop.dismiss()
        fragment.savePic(bitmap)
    }
}
