/*
 * Starts the Weibo chain: a null bitmap is ignored; otherwise the bitmap goes to
 * viewModel.saveAndZip with PassDetailWeiboZip as the callback.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap

internal class PassDetailWeiboShare(private val activity: WebActivity) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
        activity.viewModel.saveAndZip(bitmap, PassDetailWeiboZip(activity))
    }
}
