/*
 * Callback for the share dialog's layout capture: once a non-null bitmap arrives, it closes the
 * dialog and saves the image through the activity.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap

import com.valmelio.businessmudule.dialog.share.CommonShareDialog

class SharePacketPosterSaveLocalCapture(
    private val pop: CommonShareDialog,
    private val activity: WebActivity
) : Function1<Bitmap?, Unit> {
     override fun invoke(bitmap: Bitmap?) {
        if (bitmap == null) return

        pop.dismiss()
        activity.savePic(bitmap)
    }
}
