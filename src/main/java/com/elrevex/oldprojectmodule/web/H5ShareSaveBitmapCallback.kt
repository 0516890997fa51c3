/*
 * Saves a non-null bitmap to the album through the activity's viewModelForWebView; a null bitmap
 * is ignored.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap

class H5ShareSaveBitmapCallback(private val activity: WebActivity) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        bitmap ?: return
        activity.viewModelForWebView.saveBitmapToAlbum(bitmap)
    }
}
