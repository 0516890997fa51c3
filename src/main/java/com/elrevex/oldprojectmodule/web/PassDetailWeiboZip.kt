/*
 * Takes a String and passes it to viewModel.zipShareImg, with the application instance as the
 * context and PassDetailWeiboSend as the next callback.
 */
package com.elrevex.oldprojectmodule.web

import com.valmelio.resourcelib.base.BaseApplication

internal class PassDetailWeiboZip(private val activity: WebActivity) : (String) -> Unit {
    override fun invoke(bm: String) {
        activity.viewModel.zipShareImg(
                BaseApplication.instance,
                bm,
                PassDetailWeiboSend(activity))
    }
}
