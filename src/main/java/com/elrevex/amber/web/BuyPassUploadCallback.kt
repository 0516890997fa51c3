/*
 * Last step of the Weibo chain: a null byte array stops here, otherwise the bytes go to
 * ShareHelper.shareImage with three empty strings.
 */
package com.elrevex.amber.web

import sharehelper.ShareHelper

class BuyPassUploadCallback(
    private val activity: WebActivity,
) : Function1<ByteArray?, Unit> {
    override fun invoke(file: ByteArray?) {
        file ?: return
        ShareHelper.shareImage(
            activity,
            "",
            "",
            "",
            file
        )
    }
}
