/*
 * On a non-null bitmap, closes the share dialog and then hands the bitmap to the activity's
 * callSaveBitmapAsync; a null bitmap leaves the dialog open.
 */
package com.elrevex.minemodule.view.pass

import android.graphics.Bitmap
import com.elrevex.resourcelib.dialog.share.CommonShareDialog

internal class ShareDismissCallback(
    private val pop: CommonShareDialog,
    private val activity: PassDetailReversionActivity
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        if (bitmap == null) return
        pop.dismiss()
        activity.callSaveBitmapAsync(bitmap)
    }
}
