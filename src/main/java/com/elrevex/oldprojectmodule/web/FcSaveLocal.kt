/*
 * Saves a captured bitmap through WebActivity.savePic, dismissing the share dialog first.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap

import com.valmelio.businessmudule.dialog.share.CommonShareDialog

internal class FcSaveLocal(
    private val pop: CommonShareDialog,
    private val activity: WebActivity
) : (Bitmap?) -> Unit {
    override fun invoke(bm: Bitmap?) {
        // A null capture returns early, so the dialog stays open and nothing is saved.
        if (bm == null) return
        pop.dismiss()
        activity.savePic(bm)
    }
}
