/*
 * Passes the captured bitmap, even a null one, and the Share built in the dialog to the view
 * model's shareImageToMoments.
 */
package com.elrevex.amber.web

import android.graphics.Bitmap
import com.elrevex.artistmodule.entity.Share

internal class ShareImgToWeChatMomentsItem(private val activity: WebActivity, private val share: Share):
    Function1<Bitmap?, Unit> {

    override fun invoke(bitmap: Bitmap?) {
        WebActivity.getWebViewViewModel(activity).shareImageToMoments(bitmap, share)
    }

}
