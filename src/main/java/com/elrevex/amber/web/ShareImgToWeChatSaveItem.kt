/*
 * Saves the captured share image through the web view model's background save. When the capture
 * yields a null bitmap, it does nothing.
 */
package com.elrevex.amber.web

import android.graphics.Bitmap
import com.elrevex.resourcelib.dialog.share.CommonShareDialog

internal class ShareImgToWeChatSaveItem(private val dialog: CommonShareDialog, private val activity: WebActivity):
    Function1<Bitmap?, Unit> {

    override fun invoke(bitmap: Bitmap?) {
        if(bitmap == null) return

        WebActivity.getWebViewViewModel(activity).saveBitmapInBackground(bitmap)

    }

}
