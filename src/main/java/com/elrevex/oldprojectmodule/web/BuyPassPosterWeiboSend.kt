/*
 * Ends the Weibo chain by opening the send page with the zipped bytes and three empty strings;
 * null bytes do nothing.
 */
package com.elrevex.oldprojectmodule.web

import com.valmelio.businessmudule.utils.openWeiboSendPage

class BuyPassPosterWeiboSend(private val fragment: WebFragment) : (ByteArray?) -> Unit {
    override fun invoke(it: ByteArray?) {
        it ?: return

        fragment.requireActivity().openWeiboSendPage("", "", "", it)

    }
}
