/*
 * Opens the Weibo chain: a non-null capture is handed to saveAndZip, which reports a string to the
 * zip step; a null capture ends it.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap

internal class LivePassPosterWeiboCapture(private val fragment: WebFragment) :
    Function1<Bitmap?, Unit> {
    override fun invoke(bm: Bitmap?) {
        if (bm == null) {
            return
        }
        fragment.viewModel.saveAndZip(bitmap = bm, LivePassPosterWeiboZip(fragment))
    }
}
