/*
 * Ends the image-share chain: with non-null zipped bytes it calls the activity's send page with
 * three empty strings and the bytes. It then stores the share-content text as the title under the
 * poster's specialId, or under an empty id.
 */
package com.elrevex.oldprojectmodule.web

import com.elrevex.oldprojectmodule.databinding.MineSharePassDetailBinding
import com.valmelio.businessmudule.utils.openWeiboSendPage

internal class ZippedShareCallback (
    private val webActivity: WebActivity,
    private val sharePassBinding: MineSharePassDetailBinding
): (ByteArray?) -> Unit {
    override fun invoke(zippedOfShare: ByteArray?) {
        if (zippedOfShare == null) return

        webActivity.openWeiboSendPage("", "", "", zippedOfShare)

        val sharePoster =
            webActivity.viewModelForWebView.sharePosterTitleObs().value?.first?.specialId ?: ""
        val sharePosterTitle = sharePassBinding.tvShareContent.text.toString()
        webActivity.viewModelForWebView.saveWXShareTitle(sharePoster, sharePosterTitle)
    }
}
