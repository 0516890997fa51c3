/*
 * Applies the typed title to the share info and shows loading. It then asks the artist view model
 * to share to WeChat with argument 1, and dismisses the popup held in the triple's third slot.
 */
package com.elrevex.amber.web

import android.util.Pair
import com.elrevex.artistmodule.entity.Share
import com.lxj.xpopup.core.BasePopupView
import kotlin.Triple

internal class ShareTitleInputHandlerOne(
    private val activity: WebActivity,
    private val shareInfo: Share,
    private val triple: Triple<Pair<Share?, String?>, Int, BasePopupView>
) : (String) -> Unit {

    override fun invoke(inputTitle: String) {
        activity.showLoading()
        shareInfo.title = inputTitle
        activity.getArtistViewModel().shareToWeChat(
            activity.applicationContext,
            shareInfo,
            1
        )
        triple.third.dismiss()
    }
}
