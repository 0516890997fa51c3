/*
 * Drops a null bitmap and hands any other bitmap to the web view model for saving.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap

class SaveBitmapToAlbumAction(private val fragment: WebFragment) : (Bitmap?) -> Unit{

    override fun invoke(bitmap: Bitmap?) {
        if (bitmap == null) return
        fragment.viewModelForWebView.saveBitmapToAlbum(bitmap)
    }

}
