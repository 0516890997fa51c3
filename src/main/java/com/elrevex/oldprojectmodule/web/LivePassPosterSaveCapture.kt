/*
 * Save callback for the captured poster: it returns early on a null bitmap, otherwise it dismisses
 * the dialog and passes the bitmap to savePic.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.valmelio.businessmudule.dialog.share.CommonShareDialog

internal class LivePassPosterSaveCapture(
    private val pop: CommonShareDialog,
    private val fragment: WebFragment
) : Function1<Bitmap?, Unit> {
    override fun invoke(bm: Bitmap?) {
        if (bm == null) {
            return
        } else {
            pop.dismiss()
            fragment.savePic(bm)
        }
    }
}
