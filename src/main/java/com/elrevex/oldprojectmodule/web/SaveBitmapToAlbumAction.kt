package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap

class SaveBitmapToAlbumAction(private val fragment: WebFragment) : (Bitmap?) -> Unit{

    override fun invoke(p1: Bitmap?) {
        // A null bitmap saves nothing.
        if (p1 == null) return
        fragment.viewModelForWebView.saveBitmapToAlbum(p1)
    }

}
