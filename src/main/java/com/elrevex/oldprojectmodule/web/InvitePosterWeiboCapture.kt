/*
 * Starts the Weibo chain: a non-null capture goes to saveAndZip, whose string result reaches the
 * zip step; null ends the chain.
 */
package com.elrevex.oldprojectmodule.web

import android.graphics.Bitmap

internal class InvitePosterWeiboCapture(private val fragment: WebFragment) :
    Function1<Bitmap?, Unit> {
    override fun invoke(bm: Bitmap?) {
        if (bm == null) {
            return
        }
        fragment.viewModel.saveAndZip(bitmap = bm, InvitePosterWeiboZip(fragment))
    }
}
