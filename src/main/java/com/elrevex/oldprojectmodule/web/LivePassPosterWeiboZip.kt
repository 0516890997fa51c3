/*
 * Passes the string from saveAndZip, with the application context, to zipShareImg, which delivers
 * bytes to the send step.
 */
package com.elrevex.oldprojectmodule.web

import com.valmelio.resourcelib.base.BaseApplication

internal class LivePassPosterWeiboZip(private val fragment: WebFragment) :
    Function1<String, Unit> {
    override fun invoke(bm: String) {
        fragment.viewModel.zipShareImg(
            BaseApplication.instance,
            bm,
            LivePassPosterWeiboSend(fragment)
        )
    }
}
