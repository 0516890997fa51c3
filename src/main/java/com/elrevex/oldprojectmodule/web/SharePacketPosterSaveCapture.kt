/*
 * Receives the captured poster for saving: a null bitmap returns early; otherwise the dialog is
 * dismissed and the fragment saves the bitmap.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.valmelio.businessmudule.dialog.share.CommonShareDialog

internal class SharePacketPosterSaveCapture(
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
