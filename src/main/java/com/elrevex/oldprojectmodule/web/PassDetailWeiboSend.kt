/*
 * Ends the Weibo chain: a null byte array stops it; otherwise the bytes open the Weibo send page
 * with three empty text arguments.
 */
package com.elrevex.oldprojectmodule.web

import android.app.Activity
import com.valmelio.businessmudule.utils.openWeiboSendPage

internal class PassDetailWeiboSend(private val activity: WebActivity) : (ByteArray?) -> Unit {
    override fun invoke(zip: ByteArray?) {
        if (zip==null){return}
        (activity as Activity).openWeiboSendPage("","","",zip)
    }
}
