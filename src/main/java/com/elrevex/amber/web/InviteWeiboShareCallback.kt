/*
 * Begins the Weibo chain: a null bitmap stops here, otherwise saveShareImageAsync produces a
 * String for InviteBase64Callback.
 */
package com.elrevex.amber.web

import android.graphics.Bitmap

class InviteWeiboShareCallback(
    private val activity: WebActivity
) : Function1<Bitmap?, Unit> {
    override fun invoke(bitmap: Bitmap?) {
        bitmap ?: return
        activity.artistViewModel.saveShareImageAsync(
            bitmap,
            InviteBase64Callback(activity)
        )
    }
}
