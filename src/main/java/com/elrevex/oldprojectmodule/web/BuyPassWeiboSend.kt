/*
 * Final Weibo step: passes the zipped image bytes to openWeiboSendPage; null bytes are ignored and
 * nothing opens.
 */
package com.elrevex.oldprojectmodule.web

import com.valmelio.businessmudule.utils.openWeiboSendPage

internal class BuyPassWeiboSend(private val activity: WebActivity) : (ByteArray?) -> Unit {
    override fun invoke(bytes: ByteArray?) {
        if (bytes == null) return
        activity.openWeiboSendPage("", "", "", bytes)
    }
}
