/*
 * Forwards the captured bitmap, which may be null, and the prepared Share to
 * WebActivity.triggerShareImgPlatform with true, true.
 */
package com.elrevex.amber.web

import android.graphics.Bitmap
import com.elrevex.artistmodule.entity.Share

class BuyPassWechatShareCallback(
    private val activity: WebActivity,
    private val shareInfo: Share,
) : Function1<Bitmap?, Unit> {
    override fun invoke(bitmap: Bitmap?) {
        WebActivity.triggerShareImgPlatform(activity, shareInfo, bitmap, true, true)
    }
}
