/*
 * Middle Weibo step: passes the String from saveAndZip, with the application instance, to
 * zipShareImg, whose bytes go to FcWeiboSend.
 */
package com.elrevex.oldprojectmodule.web

import com.valmelio.resourcelib.base.BaseApplication

internal class FcZipShareImage(private val activity: WebActivity) : (String) -> Unit {
    override fun invoke(bm: String) {
        activity.viewModel.zipShareImg(
            BaseApplication.instance,
            bm,
            FcWeiboSend(activity)
        )
    }
}
