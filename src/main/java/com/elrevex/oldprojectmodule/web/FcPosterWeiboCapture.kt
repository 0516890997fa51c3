/*
 * Starts the Weibo chain: a non-null capture goes to saveAndZip, whose String result
 * FcPosterWeiboZip receives.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap

class FcPosterWeiboCapture(private val fragment: WebFragment) :
    (Bitmap?) -> Unit {
    override fun invoke(it: Bitmap?) {
        it ?: return
        fragment.viewModel.saveAndZip(it, FcPosterWeiboZip(fragment))
    }
}
