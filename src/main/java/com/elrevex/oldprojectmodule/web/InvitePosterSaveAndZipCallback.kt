/*
 * Passes a non-null captured poster bitmap to the view model's saveAndZip, which continues with
 * InvitePosterZipShareCallback; a null capture stops here.
 */
package com.elrevex.oldprojectmodule.web

class InvitePosterSaveAndZipCallback(private val activity: WebActivity) :
    (android.graphics.Bitmap?) -> Unit {
    override fun invoke(bitmap: android.graphics.Bitmap?) {
        if (bitmap == null) {
            return
        }
        activity.viewModel.saveAndZip(bitmap, InvitePosterZipShareCallback(activity))
    }
}
