/*
 * Opens the Weibo send page with three empty strings and the received bytes; null bytes open
 * nothing.
 */
package com.elrevex.oldprojectmodule.web

import com.valmelio.businessmudule.utils.openWeiboSendPage

class LivePassPosterWeiboSendCallback(private val activity: WebActivity) : (ByteArray?) -> Unit {
    override fun invoke(it: ByteArray?) {
        if (it == null) {
            return
        }
        activity.openWeiboSendPage("", "", "", it)
    }
}
