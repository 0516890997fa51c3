/*
 * Opens the Weibo chain: a non-null bitmap goes to saveShareImageAsync, which delivers a String to
 * LivePassBase64Callback.
 */
package com.elrevex.amber.web

import android.graphics.Bitmap

class LivePassWeiboShareCallback(
    private val activity: WebActivity
) : Function1<Bitmap?, Unit> {
    override fun invoke(bitmap: Bitmap?) {
        bitmap ?: return
        activity.artistViewModel.saveShareImageAsync(
            bitmap,
            LivePassBase64Callback(activity)
        )
    }
}
