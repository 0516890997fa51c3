/*
 * Hands a non-null bitmap to the web view model's background save and ignores a null one.
 */
package com.elrevex.amber.web

import android.graphics.Bitmap

internal class H5ShareBitmapCallback(private val activity: WebActivity): Function1<Bitmap?, Unit> {

    override fun invoke(p1: Bitmap?) {
        if (p1 == null) return
        WebActivity.getWebViewViewModel(activity).saveBitmapInBackground(p1)
    }
}
