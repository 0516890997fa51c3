/*
 * Final step of the Weibo chain. Given the compressed image bytes, it opens the Weibo send page
 * with three empty strings and the bytes, then saves the poster title key with the card text. Null
 * bytes do nothing.
 */
package com.elrevex.oldprojectmodule.web

import com.elrevex.oldprojectmodule.databinding.MineSharePassDetailBinding
import com.valmelio.businessmudule.utils.openWeiboSendPage

/**
 * 打开微博分享
 */
class WeiboShareCallback(
    private val fragment: WebFragment,
    private val sharePassBinding: MineSharePassDetailBinding
) : (ByteArray?) -> Unit {
    override fun invoke(bs: ByteArray?) {
        if (bs == null) return
        fragment.requireActivity().openWeiboSendPage("", "", "", bs)
        val oldWXShareTitle = fragment.viewModelForWebView.sharePosterTitleObs().value?.first?.specialId ?: ""
        fragment.viewModelForWebView.saveWXShareTitle(
            oldWXShareTitle,
            sharePassBinding.tvShareContent.text.toString()
        )
    }
}
