/*
 * Opens the Weibo send page with the given image bytes and three empty strings; null bytes return
 * without doing anything.
 */
package com.elrevex.oldprojectmodule.web

import com.valmelio.businessmudule.utils.openWeiboSendPage

class InvitePosterWeiboSendPageOpener(private val fragment: WebFragment) : (ByteArray?) -> Unit {
    override fun invoke(it: ByteArray?) {
        it ?: return

        fragment.requireActivity().openWeiboSendPage("", "", "", it)

    }
}
