/*
 * Forwards the captured bitmap, unchecked for null, with its Share to triggerShareImgPlatform,
 * passing false where the WeChat callback passes true.
 */
package com.elrevex.amber.web

import android.graphics.Bitmap
import com.elrevex.artistmodule.entity.Share

class BuyPassWechatMomentsShareCallback(
    private val activity: WebActivity,
    private val shareInfo: Share,
) : Function1<Bitmap?, Unit> {
    override fun invoke(bitmap: Bitmap?) {
        WebActivity.triggerShareImgPlatform(activity, shareInfo, bitmap, false, true)
    }
}
