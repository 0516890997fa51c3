/*
 * Passes a captured bitmap, with the stored Share, to WebActivity.share using the flags false and
 * true.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap
import com.elrevex.oldprojectmodule.entity.Share

internal class PassDetailMomentsShare(private val activity: WebActivity, private val shareInfo: Share) : (Bitmap?)-> Unit {
    override fun invoke(bitmap: Bitmap?) {
        activity.share( shareInfo, bitmap,    false,true)
    }
}
