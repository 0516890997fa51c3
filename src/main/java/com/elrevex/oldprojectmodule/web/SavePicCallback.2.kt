package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap

import com.valmelio.businessmudule.dialog.share.CommonShareDialog

class SavePicCallback(
    private val pop: CommonShareDialog,
    private val fragment: WebFragment,
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        // The dialog stays open when the capture yields no bitmap.
        if (bitmap == null) return
        pop.dismiss()
        fragment.savePic(bitmap)
    }
}
