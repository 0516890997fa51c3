/*
 * Middle step of the Weibo poster chain: takes the string result of saveAndZip and passes it, with
 * the application instance, to viewModel.zipShareImg. That call's byte array goes to
 * PosterWeiboSendCallback, which gets the same flag, poster JSON, activity and binding in its own
 * argument order.
 */
package com.elrevex.oldprojectmodule.web

import com.elrevex.oldprojectmodule.databinding.ArtistShareOwnPageBinding
import com.valmelio.resourcelib.base.BaseApplication
import org.json.JSONObject

class PosterZipCallback(
    private val activity: WebActivity,
    private val canEditShareWechatTitle: Boolean,
    private val posterImage: JSONObject?,
    private val shareOwnPage: ArtistShareOwnPageBinding,
) : (String) -> Unit {
    override fun invoke(bm: String) {
        activity.viewModel.zipShareImg(
            BaseApplication.instance,
            bm,
            PosterWeiboSendCallback(
                canEditShareWechatTitle,
                posterImage,
                activity,
                shareOwnPage,
            ),
        )
    }
}
