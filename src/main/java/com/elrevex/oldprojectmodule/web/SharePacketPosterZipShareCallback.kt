/*
 * Passes the string it receives, with the application instance, to zipShareImg, which continues
 * with SharePacketPosterWeiboSendCallback.
 */
package com.elrevex.oldprojectmodule.web

import com.valmelio.resourcelib.base.BaseApplication

class SharePacketPosterZipShareCallback(
    private val activity: WebActivity,
) : (String) -> Unit {
    override fun invoke(bm: String) {
        activity.viewModel.zipShareImg(BaseApplication.instance, bm, SharePacketPosterWeiboSendCallback(activity))
    }
}
