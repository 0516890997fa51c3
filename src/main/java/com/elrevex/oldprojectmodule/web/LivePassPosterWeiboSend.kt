/*
 * Final Weibo step: given the zipped image bytes, opens the Weibo send page from the fragment's
 * activity with empty text fields; null bytes end the chain.
 */
package com.elrevex.oldprojectmodule.web

import com.valmelio.businessmudule.utils.openWeiboSendPage

internal class LivePassPosterWeiboSend(private val fragment: WebFragment) :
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
