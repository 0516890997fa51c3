/*
 * Middle Weibo step: the string from saveAndZip goes, with the application context, to
 * zipShareImg, whose byte-array result reaches the send step.
 */
package com.elrevex.oldprojectmodule.web

import com.valmelio.resourcelib.base.BaseApplication

internal class InvitePosterWeiboZip(private val fragment: WebFragment) :
    Function1<String, Unit> {
    override fun invoke(bm: String) {
        fragment.viewModel.zipShareImg(
            BaseApplication.instance,
            bm,
            InvitePosterWeiboSend(fragment)
        )
    }
}
