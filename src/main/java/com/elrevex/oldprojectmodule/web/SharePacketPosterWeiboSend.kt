/*
 * Ends the Weibo chain: the zipped bytes open the Weibo send page from the fragment's activity
 * with three empty text fields; null bytes stop here.
 */
package com.elrevex.oldprojectmodule.web

import com.valmelio.businessmudule.utils.openWeiboSendPage

internal class SharePacketPosterWeiboSend(private val fragment: WebFragment) :
    Function1<ByteArray?, Unit> {
    override fun invoke(imgUri: ByteArray?) {
        if (imgUri == null) {
            return
        }
        fragment.requireActivity().let {
            it.openWeiboSendPage("", "", "", imgUri)
        }
    }
}
