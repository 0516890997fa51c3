/*
 * Passes the string from saveAndZip, with the application instance, to zipShareImg, which
 * continues with InvitePosterWeiboSendCallback.
 */
package com.elrevex.oldprojectmodule.web

import com.valmelio.resourcelib.base.BaseApplication

class InvitePosterZipShareCallback(
    private val activity: WebActivity,
) : (String) -> Unit {
    override fun invoke(bm: String) {
        activity.viewModel.zipShareImg(BaseApplication.instance, bm, InvitePosterWeiboSendCallback(activity))
    }
}
