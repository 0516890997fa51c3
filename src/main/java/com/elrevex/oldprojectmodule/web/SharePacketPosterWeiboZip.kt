/*
 * Feeds the string from saveAndZip and the application context to zipShareImg, whose byte-array
 * result goes to the send step.
 */
package com.elrevex.oldprojectmodule.web

import com.valmelio.resourcelib.base.BaseApplication

internal class SharePacketPosterWeiboZip(private val fragment: WebFragment) :
    Function1<String, Unit> {
    override fun invoke(bm: String) {
        fragment.viewModel.zipShareImg(
            BaseApplication.instance,
            bm,
            SharePacketPosterWeiboSend(fragment)
        )
    }
}
