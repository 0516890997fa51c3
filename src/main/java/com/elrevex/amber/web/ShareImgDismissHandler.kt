/*
 * When the bitmap is non-null, closes the share dialog and then saves the bitmap through the
 * activity. A null bitmap leaves the dialog open.
 */
package com.elrevex.amber.web

import android.graphics.Bitmap
import com.elrevex.resourcelib.dialog.share.CommonShareDialog

internal class ShareImgDismissHandler(
    private val pop: CommonShareDialog,
    private val activity: WebActivity
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        bitmap?.run {
            pop.dismiss()
            WebActivity.triggerSaveBitmap(
                activity,
                this
            )
        }
    }
}
