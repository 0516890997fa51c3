/*
 * Starts the Weibo chain: a non-null capture goes to saveAndZip, whose String result
 * BuyPassPosterWeiboZip receives.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap

class BuyPassPosterWeiboCapture(private val fragment: WebFragment) :
    (Bitmap?) -> Unit {
    override fun invoke(it: Bitmap?) {
        it ?: return
        fragment.viewModel.saveAndZip(it, BuyPassPosterWeiboZip(fragment))
    }
}
