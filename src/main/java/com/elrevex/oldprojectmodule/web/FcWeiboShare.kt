/*
 * Starts the Weibo chain: a non-null capture goes to saveAndZip, whose String result
 * FcZipShareImage handles.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap

internal class FcWeiboShare(private val activity: WebActivity) : (Bitmap?) -> Unit {
    override fun invoke(bm: Bitmap?) {
        if (bm == null) return
        activity.viewModel.saveAndZip(bm, FcZipShareImage(activity))
    }
}
