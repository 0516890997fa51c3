/*
 * Skips a null captured bitmap; otherwise it closes the dialog and then passes the bitmap to
 * WebActivity.triggerSaveBitmap.
 */
package com.elrevex.amber.web

import android.graphics.Bitmap
import com.elrevex.resourcelib.dialog.share.CommonShareDialog

class BuyPassSaveLocalCallback(
    private val pop: CommonShareDialog,
    private val activity: WebActivity,
) : Function1<Bitmap?, Unit> {
    override fun invoke(bitmap: Bitmap?) {
        bitmap ?: return
        pop.dismiss()
        WebActivity.triggerSaveBitmap(activity, bitmap)
    }
}
