/*
 * Passes the captured bitmap, possibly null, and the Share built from the dialog fields to the
 * view model's shareImageToWeChatSession.
 */
package com.elrevex.amber.web

import android.graphics.Bitmap
import com.elrevex.artistmodule.entity.Share

internal class ShareImgToWeChatSessionItem(private val activity: WebActivity, private val share: Share):
    Function1<Bitmap?, Unit> {

    override fun invoke(bitmap: Bitmap?) {
        WebActivity.getWebViewViewModel(activity).shareImageToWeChatSession(bitmap, share)
    }

}
