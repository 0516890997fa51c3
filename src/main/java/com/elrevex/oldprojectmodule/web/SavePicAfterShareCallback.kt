/*
 * When a captured bitmap arrives, closes the share dialog and hands the bitmap to the activity's
 * savePic; a null capture does nothing.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.valmelio.businessmudule.dialog.share.CommonShareDialog

internal class SavePicAfterShareCallback (
    private val pop: CommonShareDialog,
    private val webActivity: WebActivity
) : (Bitmap?) -> Unit {

    override fun invoke(capture: Bitmap?) {
        if (capture == null) return
        pop.dismiss()
        webActivity.savePic(capture)
    }
}
