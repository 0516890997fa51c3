/*
 * Forwards a possibly null bitmap and the share info to the activity's WeChat image share with
 * isOwn and isReleased both true.
 */
package com.elrevex.minemodule.view.pass

import android.graphics.Bitmap
import com.elrevex.artistmodule.entity.Share

internal class ShareOwnBitmapFirst  (
    private val activity: PassDetailReversionActivity,
    private val shareInfo: Share
) : Function1<Bitmap?, Unit> {
    override fun invoke(it: Bitmap?) {
        activity.callShareImageToWeChat(
            shareInfo, it,
            isOwn = true, isReleased = true
        )
    }
}
