/*
 * Same as ShareOwnBitmapFirst except isOwn is false; it forwards the bitmap, possibly null, with
 * isReleased true to the activity's WeChat share.
 */
package com.elrevex.minemodule.view.pass

import android.graphics.Bitmap
import com.elrevex.artistmodule.entity.Share

internal class ShareOwnBitmapSecond (
    private val activity: PassDetailReversionActivity,
    private val shareInfo: Share
) : Function1<Bitmap?, Unit> {
    override fun invoke(it: Bitmap?) {
        activity.callShareImageToWeChat(
            shareInfo, it,
            isOwn = false, isReleased = true
        )
    }
}
