/*
 * Passes a captured bitmap, with the stored Share, to WebActivity.share using true and true, where
 * the Moments callback passes false first.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.entity.Share

internal class PassDetailWeChatShare(private val activity: WebActivity, private val shareInfo: Share) : (Bitmap?)-> Unit {
    override fun invoke(bitmap: Bitmap?) {
        activity.share( shareInfo, bitmap,    true,true)
    }
}
