/*
 * Last step of the Weibo poster chain. It opens the Weibo send page with the zipped bytes and a
 * title chosen by the edit flag. When editing is allowed, it then stores the profile text as the
 * share title. A null byte array ends the chain.
 */
package com.elrevex.oldprojectmodule.web

import com.elrevex.oldprojectmodule.databinding.ArtistShareOwnPageBinding
import com.valmelio.businessmudule.utils.openWeiboSendPage
import org.json.JSONObject

class PosterWeiboSendCallback(
    private val canEditShareWechatTitle: Boolean,
    private val posterImage: JSONObject?,
    private val activity: WebActivity,
    private val shareOwnPage: ArtistShareOwnPageBinding,
) : (ByteArray?) -> Unit {
    override fun invoke(byteArray: ByteArray?) {
        byteArray ?: return
        // A null posterImage and a missing nickname both fall back to "-".
        val title: String = if (canEditShareWechatTitle) {
            "这是我的琥珀创作人名片，快来琥珀找我吧"
        } else {
            "分享${posterImage?.optString("nickname", "-") ?: "-"}的琥珀创作人主页，想了解Ta更多？戳"
        }

        activity.openWeiboSendPage(title,
            "",
            "",
            byteArray
        )

        if (canEditShareWechatTitle) {
            activity.viewModelForWebView.saveWXShareTitle(
                "",
                shareOwnPage.tvProfile.text.toString(),
            )
        }
    }
}
