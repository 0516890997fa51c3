/*
 * Applies the typed title to the share info and shows loading. It shares to WeChat with argument 0
 * and dismisses the triple's popup. It differs from ShareTitleInputHandlerOne only in that
 * argument.
 */
package com.elrevex.amber.web

import android.util.Pair
import com.elrevex.artistmodule.entity.Share
import com.lxj.xpopup.core.BasePopupView
import kotlin.Triple

internal class ShareTitleInputHandlerZero(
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
            0
        )
        triple.third.dismiss()
    }
}
