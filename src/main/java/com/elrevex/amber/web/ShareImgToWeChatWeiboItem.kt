/*
 * Hands the captured bitmap, possibly null, and the share pass binding to the activity's
 * shareBitMapToWeibo.
 */
package com.elrevex.amber.web

import android.graphics.Bitmap
import ji.SharePassBinding

internal class ShareImgToWeChatWeiboItem(private val activity: WebActivity, private val sharePassBinding: SharePassBinding):
    Function1<Bitmap?, Unit> {

    override fun invoke(bitmap: Bitmap?) {
        activity.shareBitMapToWeibo(sharePassBinding, bitmap)
    }

}
